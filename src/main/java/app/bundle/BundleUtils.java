package app.bundle;

/**
 * String joining helpers.
 */
public class BundleUtils {

    public static String concat(String... parts) {
        return concatBuilder(parts).toString();
    }

    public static StringBuilder concatBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
