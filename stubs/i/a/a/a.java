// Stands in for Fragmentation's global settings class (me.yokeyword.fragmentation.Fragmentation),
// under the shrunk name i.a.a.a that the app's shrinker gave it: a builder (a_2) with the debug
// flag (a) and the stack view mode (b), and the installed instance (d).
package i.a.a;

public class a {

    /** The installed settings; null until the app installs them. */
    public static volatile a d;

    /** Whether debug output is on. */
    public final boolean debug;

    /** How the fragment stack is shown for debugging (0 none, 1 shake, 2 bubble). */
    public final int mode;

    public a(a_2 builder) {
        this.debug = builder.a;
        this.mode = builder.b;
    }

    public static class a_2 {

        /** debug */
        public boolean a;

        /** stack view mode */
        public int b;
    }
}
