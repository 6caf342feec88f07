package shared.outline.text.support;

import cn.zensaro.log.Logger;

/** String helpers of the IM client: strings from char arrays, and a number appended to a line that is logged. */
public final class Outlines {
    private Outlines() {
    }

    /**
     * Same result as fromChars and charsToString; a null array throws.
     */
    public static String stringOf(char[] chars) {
        return new String(chars);
    }

    public static String fromChars(char[] chars) {
        return new String(chars);
    }

    public static String charsToString(char[] chars) {
        return new String(chars);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** Appends the code to the line and logs it as an error under the tag. */
    public static void appendCodeAndLog(StringBuilder line, int code, String tag) {
        // The code is appended to the caller's builder, which keeps it after the call.
        Logger.error(tag, line.append(code).toString());
    }

    public static void appendAndLog(StringBuilder line, long value, String tag) {
        // Logged at debug level, unlike appendCodeAndLog, which logs as an error.
        Logger.debug(tag, line.append(value).toString());
    }

    public static void appendIntAndLog(StringBuilder line, int value, String tag) {
        Logger.debug(tag, line.append(value).toString());
    }

    public static void appendLongAndLog(StringBuilder line, long value, String tag) {
        Logger.debug(tag, line.append(value).toString());
    }

    /** The line with the separator and the item appended. */
    public static String appendToString(StringBuilder line, String separator, String item) {
        // The caller's builder is changed as well; its text is returned.
        return line.append(separator).append(item).toString();
    }

    /** The three parts in a row. */
    public static String join(String first, String second, String third) {
        // A null part shows as "null".
        return first + second + third;
    }
}
