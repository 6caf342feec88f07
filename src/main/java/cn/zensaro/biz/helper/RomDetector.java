/*
 * Classifies the device into one of five vendor types by loading classes reflectively and asking
 * each for a boolean answer about a Context. Each probe method takes a class name from STRINGS and
 * goes through invokeProbe, which instantiates the class and calls a method that takes a Context.
 * Any Throwable along the way, including a missing class, is logged and reported as false.
 * detectRom tries five probes in a fixed order and returns the number of the first that succeeds,
 * while isRomAvailable runs a separate probe.
 */
package cn.zensaro.biz.helper;

import android.content.Context;

import cn.zensaro.log.Logger;
import shared.outline.text.support.Outlines;

public final class RomDetector {
    /**
     * Table filled by the static initializer. Slot 1 is the first argument of every log call, slot
     * 3 the method name each probe invokes, and slots 2 and 4 to 8 the class names the probes
     * load.
     */
    public static final String[] STRINGS;

    // Decodes the string table; each character is XORed with a key that cycles over five values.
    static {
        // Ten slots filled in state order: the default branch fills slot 0, case k fills slot k+1,
        // and case 8 publishes the table.
        String[] decoded = new String[10];
        String encoded = "";
        int state = -1;
        int index = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int end = 0;
            int counter = 0;
            int decodePending;
            if (length <= 1) {
                end = length;
                decodePending = length;
            } else {
                position = length;
                counter = 0;
                decodePending = 0;
            }
            while (true) {
                if (decodePending != 0) {
                    counter = position;
                    do {
                        char ch = chars[position];
                        int keyIndex = counter % 5;
                        // The key is chosen by the character's index modulo 5, from a different
                        // set of five values than in CallbackRegistry.
                        chars[position] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 106 : 18 : 117 : 120 : 1));
                        counter++;
                        position = end;
                    } while (end == 0);
                    decodePending = 0;
                    continue;
                }
                // Reached once counter equals the length, meaning every character has been XORed
                // exactly once.
                if (position <= counter) {
                    String value = Outlines.fromChars(chars);
                    switch (state) {
                        case 0:
                            decoded[index] = value;
                            encoded = "";
                            state = 1;
                            index = 2;
                            break;
                        case 1:
                            decoded[index] = value;
                            encoded = "";
                            state = 2;
                            index = 3;
                            break;
                        case 2:
                            decoded[index] = value;
                            encoded = "";
                            state = 3;
                            index = 4;
                            break;
                        case 3:
                            decoded[index] = value;
                            encoded = "";
                            state = 4;
                            index = 5;
                            break;
                        case 4:
                            decoded[index] = value;
                            encoded = "";
                            state = 5;
                            index = 6;
                            break;
                        case 5:
                            decoded[index] = value;
                            encoded = "";
                            state = 6;
                            index = 7;
                            break;
                        case 6:
                            decoded[index] = value;
                            encoded = "";
                            state = 7;
                            index = 8;
                            break;
                        case 7:
                            decoded[index] = value;
                            encoded = "";
                            state = 8;
                            index = 9;
                            break;
                        case 8:
                            decoded[index] = value;
                            STRINGS = decoded;
                            break outer;
                        default:
                            decoded[index] = value;
                            encoded = "";
                            state = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                // Moves to the next character and requests another XOR round.
                end = position;
                position = counter;
                decodePending = 1;
            }
        }
    }

    /**
     * A null Context is logged and gives false; otherwise the result comes from probeAvailability.
     */
    public static boolean isRomAvailable(Context context) {
        if (context == null) {
            Logger.error(STRINGS[1], STRINGS[0]);
            return false;
        }
        return probeAvailability(context);
    }

    /**
     * Creates a fresh instance of cls on every call, using its no-argument constructor, and
     * unboxes the Boolean result. A null result throws NullPointerException, which the probe
     * wrappers catch like any other Throwable.
     */
    public static boolean invokeProbe(Class<?> cls, Context context) throws Throwable {
        return (Boolean) cls.getDeclaredMethod(STRINGS[3], Context.class).invoke(cls.newInstance(), context);
    }

    /**
     * Loads the class named in STRINGS[2]; detectRom tries this probe third, so a match gives type
     * 3.
     */
    public static boolean probeThirdVendor(Context context) {
        try {
            return invokeProbe(Class.forName(STRINGS[2]), context);
        } catch (Throwable th) {
            Logger.exception(STRINGS[1], th.getMessage());
            return false;
        }
    }

    /**
     * Loads the class named in STRINGS[4]; detectRom tries it fourth, giving type 4.
     */
    public static boolean probeFourthVendor(Context context) {
        try {
            return invokeProbe(Class.forName(STRINGS[4]), context);
        } catch (Throwable th) {
            Logger.exception(STRINGS[1], th.getMessage());
            return false;
        }
    }

    /**
     * Loads the class named in STRINGS[6]; detectRom tries it first, giving type 1.
     */
    public static boolean probeFirstVendor(Context context) {
        try {
            return invokeProbe(Class.forName(STRINGS[6]), context);
        } catch (Throwable th) {
            Logger.exception(STRINGS[1], th.getMessage());
            return false;
        }
    }

    /**
     * Loads the class named in STRINGS[8]; detectRom tries it last, giving type 5.
     */
    public static boolean probeFifthVendor(Context context) {
        try {
            return invokeProbe(Class.forName(STRINGS[8]), context);
        } catch (Throwable th) {
            Logger.exception(STRINGS[1], th.getMessage());
            return false;
        }
    }

    /**
     * Loads the class named in STRINGS[5]; detectRom tries it second, giving type 2.
     */
    public static boolean probeSecondVendor(Context context) {
        try {
            return invokeProbe(Class.forName(STRINGS[5]), context);
        } catch (Throwable th) {
            Logger.exception(STRINGS[1], th.getMessage());
            return false;
        }
    }

    /**
     * Loads the class named in STRINGS[7]; isRomAvailable calls it, and detectRom does not.
     */
    public static boolean probeAvailability(Context context) {
        try {
            return invokeProbe(Class.forName(STRINGS[7]), context);
        } catch (Throwable th) {
            Logger.exception(STRINGS[1], th.getMessage());
            return false;
        }
    }

    // Returns 1 to 5 for the first vendor probe that matches, 0 if none does.
    public static byte detectRom(Context context) {
        int type = 0;
        // A null Context returns 0, the same value as no match, so callers cannot tell the two
        // apart.
        if (context == null) {
            Logger.error(STRINGS[1], STRINGS[0]);
            return 0;
        }
        // The else-if chain stops at the first true probe, so later classes are not loaded. If the
        // first probe fails and the second succeeds, type is 2 and probes three to five are
        // skipped.
        if (probeFirstVendor(context)) {
            type = 1;
        } else if (probeSecondVendor(context)) {
            type = 2;
        } else if (probeThirdVendor(context)) {
            type = 3;
        } else if (probeFourthVendor(context)) {
            type = 4;
        } else if (probeFifthVendor(context)) {
            type = 5;
        }
        // Logs the chosen type before narrowing it; the values 0 to 5 fit in a byte unchanged.
        Logger.info(STRINGS[1], new StringBuilder(STRINGS[9]).append(type).toString());
        return (byte) type;
    }
}
