// Stands in for Fragmentation's global settings class (me.yokeyword.fragmentation.Fragmentation),
// under its own name: a builder (FragmentationBuilder) with the debug flag (debug) and the stack
// view mode (mode), and the installed instance (INSTANCE).
package me.yokeyword.fragmentation;

public class Fragmentation {

    /** The installed settings; null until the app installs them. */
    public static volatile Fragmentation INSTANCE;

    /** Whether debug output is on. */
    public final boolean debug;

    /** How the fragment stack is shown for debugging (0 none, 1 shake, 2 bubble). */
    public final int mode;

    public Fragmentation(FragmentationBuilder builder) {
        this.debug = builder.debug;
        this.mode = builder.mode;
    }

    public static class FragmentationBuilder {

        /** debug */
        public boolean debug;

        /** stack view mode */
        public int mode;
    }
}
