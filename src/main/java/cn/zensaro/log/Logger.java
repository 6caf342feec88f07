/*
 * Static facade that forwards every call to one replaceable Logger2 instance, which starts as a
 * ConsoleLogger. The short aliases d, i, w, log and exception map onto the level methods.
 * logException and logThrowable both report at error level and pass the throwable along.
 */
package cn.zensaro.log;

public final class Logger {
    /**
     * Every static method reads this field at call time, so a replacement takes effect on the next
     * call.
     */
    public static Logger2 logger = new ConsoleLogger();

    /**
     * Replaces the target for all callers at once; passing null makes every later call throw
     * NullPointerException.
     */
    public static void setLogger(Logger2 newLogger) {
        logger = newLogger;
    }

    public static void verbose(String tag, String message) {
        logger.verbose(tag, message);
    }

    public static void verbose(String tag, String message, Throwable throwable) {
        logger.verbose(tag, message, throwable);
    }

    public static void debug(String tag, String message) {
        logger.debug(tag, message);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        logger.debug(tag, message, throwable);
    }

    public static void info(String tag, String message) {
        logger.info(tag, message);
    }

    public static void info(String tag, String message, Throwable throwable) {
        logger.info(tag, message, throwable);
    }

    public static void warn(String tag, String message) {
        logger.warn(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        logger.warn(tag, message, throwable);
    }

    public static void error(String tag, String message) {
        logger.error(tag, message);
    }

    public static void notice(String tag, String message) {
        logger.notice(tag, message);
    }

    public static void alert(String tag, String message) {
        logger.alert(tag, message);
    }

    public static void critical(String tag, String message) {
        logger.critical(tag, message);
    }

    public static void emergency(String tag, String message) {
        logger.emergency(tag, message);
    }

    public static void fatal(String tag, String message) {
        logger.fatal(tag, message);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void w(String tag, String message) {
        warn(tag, message);
    }

    /**
     * log writes at info level; it is not a separate level.
     */
    public static void log(String tag, String message) {
        info(tag, message);
    }

    /**
     * exception logs at error level and takes no throwable; logException and logThrowable accept
     * one.
     */
    public static void exception(String tag, String message) {
        error(tag, message);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        logger.error(tag, message, throwable);
    }

    public static void logThrowable(String tag, String message, Throwable throwable) {
        logger.error(tag, message, throwable);
    }
}
