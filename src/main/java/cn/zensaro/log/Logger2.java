package cn.zensaro.log;

/**
 * The logger the client writes to: each level hands the line to {@link #log}, which a concrete
 * logger implements. Levels: 2 verbose, 3 debug, 4 info, 5 warn, 6 error, 7 and up the graver ones.
 */
public abstract class Logger2 {

    /**
     * flag is true only for levels 7 and up. The methods here pass levels 2 to 11 and a throwable
     * only up to level 6.
     */
    public abstract void log(int level, boolean flag, String tag, String message, Throwable throwable);

    /**
     * Each level below 7 has a pair of methods; the one without a throwable passes null.
     */
    public void verbose(String tag, String message) {
        log(2, false, tag, message, null);
    }

    public void verbose(String tag, String message, Throwable throwable) {
        log(2, false, tag, message, throwable);
    }

    public void debug(String tag, String message) {
        log(3, false, tag, message, null);
    }

    public void debug(String tag, String message, Throwable throwable) {
        log(3, false, tag, message, throwable);
    }

    public void info(String tag, String message) {
        log(4, false, tag, message, null);
    }

    public void info(String tag, String message, Throwable throwable) {
        log(4, false, tag, message, throwable);
    }

    public void warn(String tag, String message) {
        log(5, false, tag, message, null);
    }

    public void warn(String tag, String message, Throwable throwable) {
        log(5, false, tag, message, throwable);
    }

    public void error(String tag, String message) {
        log(6, false, tag, message, null);
    }

    public void error(String tag, String message, Throwable throwable) {
        log(6, false, tag, message, throwable);
    }

    /**
     * From here on the levels take no throwable, and they pass the flag as true.
     */
    public void notice(String tag, String message) {
        log(7, true, tag, message, null);
    }

    public void alert(String tag, String message) {
        log(8, true, tag, message, null);
    }

    public void critical(String tag, String message) {
        log(9, true, tag, message, null);
    }

    public void emergency(String tag, String message) {
        log(10, true, tag, message, null);
    }

    public void fatal(String tag, String message) {
        log(11, true, tag, message, null);
    }
}
