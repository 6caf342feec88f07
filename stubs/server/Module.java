// Stand-in for the app's backend: part of the small loopback HTTP server in stubs/server.
package server;

/**
 * One backend module: registers its endpoints on the router, reading and keeping its data in the
 * store (and in its own fields). A new instance is made for each server started. A module is one
 * class in a package of its own (server.repair.RepairModule …), named in StubServer.MODULES.
 */
public interface Module {

    void register(Router router, Store store);
}
