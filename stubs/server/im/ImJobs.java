// Part of the in-memory IM server stand-in (stubs/server/im): group and message jobs (create, dissolve, send, delete, profile).
package server.im;

import cn.zensaro.biz.jobs.group.Packet;

final class ImJobs {
    private ImJobs() {
    }

    /** The answer to the request, or null when the command is not one of these. */
    static Packet handle(ImServer server, ImServer.User user, Packet request) {
        return null;
    }
}
