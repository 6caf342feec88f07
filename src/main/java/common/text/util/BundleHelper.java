package common.text.util;

/** Text helpers. */
public final class BundleHelper {
    private BundleHelper() {
    }

    /** Building strings from pieces. */
    public static final class BundleUtils {
        private BundleUtils() {
        }

        /**
         * The builder starts with the given text; a null start throws, because
         * StringBuilder(String) reads its length.
         */
        public static StringBuilder newBuilder(String start) {
            return new StringBuilder(start);
        }

        /** The pieces joined; a null piece adds "null", as StringBuilder does. */
        public static String concat(String... parts) {
            // Empty parts give an empty string.
            StringBuilder builder = new StringBuilder();
            for (String part : parts) {
                builder.append(part);
            }
            return builder.toString();
        }
    }
}
