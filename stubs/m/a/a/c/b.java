// Stand-in for jaaksi pickerview's picker dialog interface, under the shrunk name the app's
// callers use (the library is not served): a() shows the dialog, b(picker) builds it around the
// picker's view.
package m.a.a.c;

public interface b {
    void a();

    void b(m.a.a.d.a picker);
}
