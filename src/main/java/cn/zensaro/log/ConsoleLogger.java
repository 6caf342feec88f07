/*
 * Logger2 implementation that Logger installs as its default; its log method writes nothing at any
 * level.
 */
package cn.zensaro.log;

import shared.outline.text.support.Outlines;

public final class ConsoleLogger extends Logger2 {
    public static final String[] strings = {decode(""), decode("")};

    // XORs each char with a five-value key cycled by position.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            chars[index] = (char) (chars[index] ^ keyAt(index % 5));
            index++;
        }
        return Outlines.charsToString(chars);
    }

    private static int keyAt(int position) {
        switch (position) {
            case 0:
                return 64;
            case 1:
                return 91;
            case 2:
                return 6;
            case 3:
                return 66;
            default:
                return 52;
        }
    }

    @Override
    public final void log(int level, boolean flag, String tag, String message, Throwable throwable) {
        if (level >= 2 && level <= 6) {
            // Output is disabled; the strings are only read.
            String first = strings[0];
            String second = strings[1];
        }
    }
}
