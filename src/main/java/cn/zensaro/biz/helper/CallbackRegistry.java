/*
 * Keeps static registries of up to three callbacks per integer id and groups ids under a composite
 * string key built from two strings and an int. registerCallbacks files an id under the key from
 * buildKey and merges non-null callbacks into that id's three-slot array in callbackSlots. The
 * per-id getters read one slot, and the key-based getters walk the key's id set through them.
 * removeCallbacks drops the key and removes the slot arrays of all ids it held. Both maps are
 * created at the end of the static initializer, and nothing here synchronizes access to them.
 */
package cn.zensaro.biz.helper;

import android.text.TextUtils;
import android.util.SparseArray;

import cn.zensaro.log.Logger;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.api.BasicCallback;
import shared.outline.text.support.Outlines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CallbackRegistry {
    /**
     * Table filled once by the static initializer; slot 0 is the first argument of every Logger
     * call in this class, and the other slots are pieces of the log messages.
     */
    public static final String[] STRINGS;
    /**
     * Maps an id to an array of length three: slot 0 holds the progress callback, slot 1 the
     * secondary progress callback and slot 2 the BasicCallback. An entry stays until
     * removeCallbacks removes a key whose set lists that id.
     */
    public static SparseArray<Object[]> callbackSlots;
    /**
     * Maps a key from buildKey to the ids registered under it; because it is a set, registering
     * the same id twice under one key records it once.
     */
    public static Map<String, Set<Integer>> callbacksByKey;

    // Decodes the string table; each character is XORed with a key that cycles over five values.
    static {
        // One slot per encoded literal; the default branch fills slot 0 and each case k then fills
        // slot k+1.
        String[] decoded = new String[11];
        String encoded = "";
        int state = -1;
        int index = 0;
        // Each pass of the outer loop decodes one literal in place in chars, stores it at index,
        // then loads the next literal and advances state and index together.
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int end = 0;
            int counter = 0;
            int decodePending;
            // For zero or one character, length doubles as the pending flag: a single character
            // gets one XOR round, and an empty literal goes straight to storage.
            if (length <= 1) {
                end = length;
                decodePending = length;
            } else {
                position = length;
                counter = 0;
                decodePending = 0;
            }
            // Each round XORs one character. position names the character and counter its index;
            // after the XOR, position is reset to end so the check below can test whether every
            // index is done.
            while (true) {
                if (decodePending != 0) {
                    counter = position;
                    do {
                        char ch = chars[position];
                        // The key depends only on the character's index modulo 5, so, for example,
                        // index 7 and index 2 use the same key value.
                        int keyIndex = counter % 5;
                        chars[position] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 12 : 17 : 96 : 101 : 55));
                        counter++;
                        position = end;
                    } while (end == 0);
                    decodePending = 0;
                    continue;
                }
                // True once counter has reached the length, meaning every character has been XORed
                // exactly once.
                if (position <= counter) {
                    String value = Outlines.fromChars(chars);
                    // state starts at -1 and enters the default branch, so the chain runs -1, 0,
                    // …, 9 across the eleven slots.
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
                            encoded = "";
                            state = 9;
                            index = 10;
                            break;
                        case 9:
                            decoded[index] = value;
                            // The table is published and both maps are created only here, after
                            // the last slot has been filled.
                            STRINGS = decoded;
                            callbacksByKey = new HashMap<>();
                            callbackSlots = new SparseArray<>();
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
                // Moves to the next character: end keeps the length, position takes the next
                // index, and the flag triggers another XOR round.
                end = position;
                position = counter;
                decodePending = 1;
            }
        }
    }

    /**
     * Concatenates str, str2 and i with no separator, so "ab", "c" and 5 give "abc5". It logs and
     * returns null when str2 is null or str is null or empty.
     */
    public static String buildKey(String str, String str2, int i) {
        if (str2 == null || TextUtils.isEmpty(str)) {
            Logger.debug(STRINGS[0], STRINGS[8] + str2 + STRINGS[7] + str + STRINGS[5] + i);
            return null;
        }
        return str + "" + str2 + "" + i;
    }

    /**
     * Files i2 under the key built from str, str2 and i, then merges the three callbacks into i2's
     * slot array. A null argument leaves that slot's earlier value in place, so a later call can
     * add one callback without clearing the others. The same i2 filed under several keys shares a
     * single slot array.
     */
    public static void registerCallbacks(String str, String str2, int i, int i2, ProgressUpdateCallback progressUpdateCallback, ProgressUpdateCallback progressUpdateCallback2, BasicCallback basicCallback) {
        Logger.debug(STRINGS[0], STRINGS[9] + str + STRINGS[5] + i + STRINGS[10] + i2 + STRINGS[2] + progressUpdateCallback + progressUpdateCallback2 + basicCallback);
        String buildKey = buildKey(str, str2, i);
        // Get-then-put creates the set on first use; putting back an existing set changes nothing.
        Set<Integer> set = callbacksByKey.get(buildKey);
        if (set == null) {
            set = new HashSet<>();
        }
        set.add(Integer.valueOf(i2));
        callbacksByKey.put(buildKey, set);
        // The slot array is reused across calls for the same i2, which is what lets separate
        // registrations accumulate callbacks.
        Object[] objArr = callbackSlots.get(i2);
        if (objArr == null) {
            objArr = new Object[3];
        }
        if (progressUpdateCallback != null) {
            objArr[0] = progressUpdateCallback;
        }
        if (progressUpdateCallback2 != null) {
            objArr[1] = progressUpdateCallback2;
        }
        if (basicCallback != null) {
            objArr[2] = basicCallback;
        }
        callbackSlots.put(i2, objArr);
    }

    /**
     * Returns slot 0 for id i, or null when the id has no array; the instanceof test also yields
     * null for an empty slot.
     */
    public static ProgressUpdateCallback getProgressCallback(int i) {
        Object[] objArr = callbackSlots.get(i);
        if (objArr == null || !(objArr[0] instanceof ProgressUpdateCallback)) {
            return null;
        }
        Logger.debug(STRINGS[0], STRINGS[3] + i + STRINGS[2] + objArr[0].toString());
        return (ProgressUpdateCallback) objArr[0];
    }

    /**
     * Collects the non-null slot-0 callbacks of every id under the key, in HashSet iteration
     * order. It returns null when the key has no ids, but an empty list when ids exist and none
     * holds such a callback.
     */
    public static Collection<ProgressUpdateCallback> getProgressCallbacks(String str, String str2, int i) {
        String buildKey = buildKey(str, str2, i);
        Set<Integer> set = callbacksByKey.get(buildKey);
        if (set == null || set.isEmpty()) {
            return null;
        }
        ArrayList<ProgressUpdateCallback> arrayList = new ArrayList<>();
        for (Integer intValue : set) {
            ProgressUpdateCallback progressCallback = getProgressCallback(intValue.intValue());
            if (progressCallback != null) {
                arrayList.add(progressCallback);
            }
        }
        return arrayList;
    }

    /**
     * Same lookup as getProgressCallback but on slot 1, and without logging.
     */
    public static ProgressUpdateCallback getSecondaryProgressCallback(int i) {
        Object[] objArr = callbackSlots.get(i);
        if (objArr == null || !(objArr[1] instanceof ProgressUpdateCallback)) {
            return null;
        }
        return (ProgressUpdateCallback) objArr[1];
    }

    /**
     * Mirrors getProgressCallbacks over slot 1, with the same difference between a null and an
     * empty result.
     */
    public static Collection<ProgressUpdateCallback> getSecondaryProgressCallbacks(String str, String str2, int i) {
        String buildKey = buildKey(str, str2, i);
        Set<Integer> set = callbacksByKey.get(buildKey);
        if (set == null || set.isEmpty()) {
            return null;
        }
        ArrayList<ProgressUpdateCallback> arrayList = new ArrayList<>();
        for (Integer intValue : set) {
            ProgressUpdateCallback secondaryProgressCallback = getSecondaryProgressCallback(intValue.intValue());
            if (secondaryProgressCallback != null) {
                arrayList.add(secondaryProgressCallback);
            }
        }
        return arrayList;
    }

    /**
     * Returns slot 2 for id i, or null, and logs the value it finds.
     */
    public static BasicCallback getBasicCallback(int i) {
        Object[] objArr = callbackSlots.get(i);
        if (objArr == null || !(objArr[2] instanceof BasicCallback)) {
            return null;
        }
        Logger.debug(STRINGS[0], STRINGS[1] + i + STRINGS[2] + objArr[2].toString());
        return (BasicCallback) objArr[2];
    }

    /**
     * Mirrors getProgressCallbacks over slot 2.
     */
    public static Collection<BasicCallback> getBasicCallbacks(String str, String str2, int i) {
        String buildKey = buildKey(str, str2, i);
        Set<Integer> set = callbacksByKey.get(buildKey);
        if (set == null || set.isEmpty()) {
            return null;
        }
        ArrayList<BasicCallback> arrayList = new ArrayList<>();
        for (Integer intValue : set) {
            BasicCallback basicCallback = getBasicCallback(intValue.intValue());
            if (basicCallback != null) {
                arrayList.add(basicCallback);
            }
        }
        return arrayList;
    }

    /**
     * Removes the key, then removes each of its ids from callbackSlots. An id also filed under
     * another key loses its slot array there as well, although that key's set still lists it.
     */
    public static void removeCallbacks(String str, String str2, int i) {
        Logger.debug(STRINGS[0], STRINGS[6] + str + STRINGS[5] + i);
        String buildKey = buildKey(str, str2, i);
        Set<Integer> set = callbacksByKey.get(buildKey);
        callbacksByKey.remove(buildKey);
        // When the key held no ids, only a warning is logged.
        if (set == null || set.isEmpty()) {
            Logger.warn(STRINGS[0], STRINGS[4]);
            return;
        }
        for (Integer intValue : set) {
            callbackSlots.remove(intValue.intValue());
        }
    }
}
