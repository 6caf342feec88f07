/*
 * Logging entry points whose bodies are empty, so calling them has no effect; the static block
 * only reads the line separator.
 */
package app.util;

public class Logger {

    static {
        System.getProperty("line.separator");
    }

    public static void logEnd() {
    }

    public static void logStart() {
    }

    public static void logMessage(final String message) {
    }

    public static void logFlush() {
    }

    public static void logWarning() {
    }
}
