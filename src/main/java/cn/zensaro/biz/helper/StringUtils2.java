/*
 * Holds static string, path, hashing and JSON helpers that share one table of constant strings.
 * The static initializer decodes that table before any method can run. The methods then index into
 * it for log tags, message fragments, separators, class and method names and the digest algorithm
 * name. Hex output follows two paths: `bytesToHex` looks up the `hexPairs` entries, while
 * `appendHexByte` and `toHexString` read characters from `hexDigits`. `processMediaPath` splits a
 * path, picks a suffix from the screen density, then loads a storage class by name and invokes it
 * reflectively to resolve the final path.
 */
package cn.zensaro.biz.helper;

import android.text.TextUtils;

import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.image.storage.JsonUtil;
import cn.zensaro.log.Logger;
import cn.zensaro.network.util.ByteHasher;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * JMessage SDK internal helper class
 */
public final class StringUtils2 {

    /**
     * Sixteen entries, indexed by a nibble value 0..15 in `bytesToHex`; two entries are joined for
     * each byte.
     */
    public static final String[] hexPairs;

    /**
     * Read with `charAt` at nibble indexes 0..15 by `appendHexByte`, so it needs at least sixteen
     * characters.
     */
    public static String hexDigits;

    /**
     * Twenty-eight decoded entries that the methods below reach by fixed index (0..27), so the
     * order of the encoded array must not change.
     */
    public static final String[] strings;

    static {
        // Each entry is decoded in place order, so `strings[k]` is always the decoded form of
        // `encoded[k]`.
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        // Published only after every entry is decoded, so no method ever sees a partially filled
        // table.
        strings = decoded;
        hexDigits = decode("");
        hexPairs = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    }

    // Reverses the XOR obfuscation of the string constants, using a key that cycles every five characters.
    private static String decode(String encoded) {
        // The key depends only on the position modulo five; for example, the character at index 7
        // uses `7 % 5 = 2`, which is the key of case 2.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 88;
                    break;
                case 3:
                    key = 84;
                    break;
                default:
                    key = 113;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded strings share one canonical instance.
        return new String(chars).intern();
    }

    /**
     * Whitespace-only text counts as non-empty here; use `isBlank` to treat it as empty.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        if (str.length() == 0) {
            return true;
        }
        // `trim` strips every character up to and including the space character, so a string like
        // " \t\n" is blank.
        return str.trim().length() == 0;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int val = bytes[i];
            // Maps signed bytes -128..-1 to 128..255. For example, byte -1 becomes 255, giving d1
            // = 15 and d2 = 15.
            if (val < 0) {
                val = (256 + val);
            }
            int d1 = val / 16;
            int d2 = val % 16;
            hexValue.append(hexPairs[d1] + hexPairs[d2]);
        }
        return hexValue.toString();
    }

    /**
     * Returns null for null or empty input. Otherwise it returns two `hexDigits` characters per
     * digest byte, high nibble first.
     */
    public static String md5(String content) {
        if (content == null || "".equals(content)) {
            return null;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance(strings[9]);
            // `getBytes` uses the platform default charset, so the hash of non-ASCII text depends
            // on that charset.
            md5.update(content.getBytes());
            byte[] byteArray = md5.digest();
            if (byteArray == null) {
                return "";
            }
            StringBuffer md5value = new StringBuffer(byteArray.length * 2);
            for (int i = 0; i < byteArray.length; i++) {
                appendHexByte(md5value, byteArray[i]);
            }

            return md5value.toString();
        } catch (NoSuchAlgorithmException ex) {
            // A missing algorithm yields null, just like empty input.
            return null;
        }
    }

    /**
     * Encodes through `bytesToHex` and the `hexPairs` table, not through `hexDigits` as `md5`
     * does. Any failure, including a missing file, prints the stack trace and returns null.
     */
    public static String md5File(File file) {
        // Try-with-resources closes the stream on every exit path, including the early return from
        // the catch block.
        try (InputStream fis = new FileInputStream(file)) {
            MessageDigest messageDigest = MessageDigest.getInstance(strings[9]);
            byte[] buffer = new byte[8192];
            int len = 0;
            // Streams the file in 8 KB chunks, so large files are never held in memory. The loop
            // ends when `read` returns 0 or -1.
            while ((len = fis.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, len);
            }
            byte[] digest = messageDigest.digest();
            return bytesToHex(digest);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String getFirstSegment(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // `Pattern.quote` makes the separator match literally rather than as a regex. A path such
        // as "/a/b" splits into "", "a", "b", so the method returns "".
        String[] strings = str.split(Pattern.quote(File.separator));
        return strings[0];
    }

    /**
     * Resolves a media path through the reflectively loaded storage class. When {@code append} is set,
     * a suffix chosen by the screen density is inserted before the last separator of the file part.
     */
    public static String processMediaPath(String path, boolean append) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Needs at least five segments or the indexing below throws. For example, "/a/b/c/d/e.jpg"
        // gives serverPrefix "c", and `end` starts at the first occurrence of "d".
        String[] res = path.split(File.separator);
        String serverPrefix = res[3];
        int n = path.indexOf(res[4]);
        String end = path.substring(n);
        String newEnd = "";
        if (append) {
            float factor = BizConfig.density;
            // Chooses whichever of the densities 1.5, 2.0 and 3.0 is nearest. For example, a
            // density of 2.75 gives distances 1.25, 0.75 and 0.25, so `strings[15]` is chosen. On
            // a tie, the 2.0 case wins because it is tested first.
            float distance1 = Math.abs(1.5f - factor);
            float distance2 = Math.abs(2.0f - factor);
            float distance3 = Math.abs(3.0f - factor);
            float min = Math.min(Math.min(distance1, distance2), distance3);
            Logger.debug(strings[1], strings[18] +factor+ strings[20] +min);
            // Exact float equality is reliable here because `Math.min` returns one of the compared
            // values unchanged.
            if (min == distance2) {
                newEnd = strings[13];
            } else if (min == distance3) {
                newEnd = strings[15];
            } else {
                newEnd = strings[12];
            }
        }

        if (end.contains("")) {
            String name = end.substring(0, end.lastIndexOf(""));
            String extra = end.substring(end.lastIndexOf(""));
            end = name + newEnd + extra;
        } else {
            end = end + newEnd;
        }

        Logger.debug(strings[1], strings[21] +path+ strings[19] +serverPrefix+ strings[16] +end);
        try {
            Class<?> cls = Class.forName(strings[17]);
            Constructor<?> constructor = cls.getConstructor(String.class, int.class);
            // The constructor must accept `(String, int)`; it receives the key and type from
            // `BizConfig`.
            Object imageStorage = constructor.newInstance(BizConfig.imageStorageKey, BizConfig.imageStorageType);
            String[] getMediaParams = {serverPrefix, end};
            Method method = cls.getDeclaredMethod(strings[14], String[].class);
            // Wrapping the array in `Object[]` passes it as the single `String[]` argument instead
            // of spreading it as varargs.
            return (String) method.invoke(imageStorage, new Object[] { getMediaParams });
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Every listed reflective failure ends here, with a null result after the stack trace is
        // printed.
        return null;
    }

    /**
     * Appends the sections to the root, putting the file separator between consecutive sections.
     */
    public static String joinPath(String root, String... sections) {
        // `strings[8]` prefixes the root, and the first section follows the root with no
        // separator. For example, root "r" with sections "a" and "b" gives `strings[8]` + "ra" +
        // separator + "b".
        String path = strings[8] + root;
        for (int i = 0; i <= sections.length - 1; i++) {
            path += (i == 0 ? "" : File.separator) + sections[i];
        }

        return path;
    }

    public static String getSecondSegment(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Unlike `getFirstSegment`, the separator is passed to `split` unquoted. The method
        // returns null when fewer than two segments exist.
        String[] strings = str.split(File.separator);
        if (strings.length > 1) {
            return strings[1];
        }
        return null;
    }

    public static String getTrailingName(String src) {
        int n = src.lastIndexOf("");
        if (n == -1) {
            return null;
        }
        return src.substring(n + 1);
    }

    public static String getLastSegment(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // `split` drops trailing empty pieces, so "a/b/" yields "b". A lone "/" yields an empty
        // array, which is why the length check returns null.
        String[] strings = str.split(Pattern.quote(File.separator));
        if (strings.length > 0) {
            return strings[strings.length - 1];
        }
        return null;
    }

    public static String buildConversationKey(ConversationInfo info) {
        String chat_target;
        // Single targets contribute their app key, group and chatroom targets contribute the enum
        // constant name, and any other type contributes nothing.
        switch (info.getTargetType()) {
            case single:
                chat_target = info.getTargetAppKey();
                break;
            case group:
                chat_target = info.getTargetType().name();
                break;
            case chatroom:
                chat_target = info.getTargetType().name();
                break;
            default:
                chat_target = "";
        }
        return info.getTargetID() + "" + chat_target + "" + info.getId();
    }

    public static String buildResourcePath(String id, String media_path, String type) {
        String path = strings[23] + media_path + strings[24] + id;
        // The type is appended only when it is non-null.
        if (type != null) {
            path = path + "" + type;
        }
        return path;
    }

    public static JsonModels.UpdateEntity parseUpdateEntity(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JsonModels.UpdateEntity updateEntity = JsonUtil.fromJson(json, JsonModels.UpdateEntity.class);
                Logger.debug(strings[1], strings[2] +json+ strings[3] +updateEntity);
                return updateEntity;
            } catch (Exception e) {
                Logger.warn(strings[1], strings[4] +e.getMessage());
                return null;
            }
        }
        return null;
    }

    public static long parseNewOwner(String msgBody) {
        if (!TextUtils.isEmpty(msgBody)) {
            // Nothing catches here, so a JSON parse failure propagates to the caller.
            JsonModels.NewOwnerDescription description = JsonUtil.fromJson(msgBody, JsonModels.NewOwnerDescription.class);
            Logger.debug(strings[1], strings[11] + msgBody + strings[10] + description.new_owner);
            // Returns 0 both for empty input and for a missing owner, so callers cannot tell these
            // cases from an owner id of 0.
            if (description.new_owner == null) {
                return 0;
            }
            return description.new_owner.longValue();
        }
        return 0;
    }

    public static String parseNickname(String msgBody) {
        if (!TextUtils.isEmpty(msgBody)) {
            try {
                JsonModels.NicknameDescription nicknameDescription = JsonUtil.fromJson(msgBody,
                        JsonModels.NicknameDescription.class);
                Logger.debug(strings[1], strings[27] +msgBody+ strings[26] +nicknameDescription.nickname);
                // The result can still be null when the JSON has no nickname.
                return nicknameDescription.nickname;
            } catch (Exception e) {
                Logger.warn(strings[1], strings[25] +e.getMessage());
                return null;
            }
        }
        return null;
    }

    public static String makeSignature(String version, String username) {
        String signStr = version + "" + username;
        // The result is `strings[0]` followed by the decimal form of the hash over the
        // default-charset bytes of the joined text.
        return strings[0] +String.valueOf(ByteHasher.hash(signStr.getBytes()));
    }

    public static String generateUniqueId(String prefix) {
        long now = ClockHelper.getTimeOffset();
        // The hashed value is the current time plus the clock offset plus a random number in
        // 0..999, rendered in decimal. The input is never empty, so only a missing algorithm
        // yields null.
        String hash = md5(String.valueOf(System.currentTimeMillis() + now + new Random().nextInt(1000)));

        String result;
        // A prefix that is null or only whitespace is dropped; otherwise it is appended after the
        // hash.
        if (prefix != null && !TextUtils.isEmpty(prefix.trim())) {
            result = hash + "" + prefix;
        } else {
            result = hash;
        }

        return result;
    }

    public static String joinStrings(String... params) {
        final String SEPARATOR = strings[6];
        StringBuilder sb = new StringBuilder();
        int paramNum = params.length;
        int i = 0;

        for (String param : params) {
            if (i != paramNum - 1) {
                // Every parameter except the last is followed by `strings[5]`, then `SEPARATOR`,
                // then a space; the last is followed by `strings[7]`. With no parameters the
                // result is "". A null parameter is appended as "null".
                sb.append(param).append(strings[5]).append(SEPARATOR).append(" ");
            } else {
                sb.append(param).append(strings[7]);
            }

            ++i;
        }

        return sb.toString();
    }

    public static String joinIds(String ids, Collection<Long> members) {
        // Returns null for a null or empty collection. Otherwise the result starts with `ids`
        // followed by `strings[22]`, and each member is appended in iteration order.
        if (members != null && members.size() > 0) {
            StringBuilder member_ids = new StringBuilder(ids);
            member_ids.append(strings[22]);
            for (Iterator<Long> ite = members.iterator(); ite.hasNext();) {
                Long member = ite.next();
                member_ids.append(member);
                member_ids.append(ite.hasNext() ? "" : "");
            }
            return member_ids.toString();
        }
        return null;
    }

    public static void appendHexByte(StringBuffer buffer, byte b2) {
        // Masking with 0x0f discards sign extension. For example, byte -1 shifted right by 4 is
        // still -1, and -1 & 0x0f gives 15.
        buffer.append(hexDigits.charAt((b2 >> 4) & 0x0f));
        buffer.append(hexDigits.charAt(b2 & 0x0f));
    }

    public static String toHexString(byte[] src) {
        // Null input yields an empty string instead of an exception.
        if (null == src) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(src.length * 2);
        for (int i = 0; i < src.length; i++) {
            appendHexByte(buffer, src[i]);
            // Every byte, including the last, is followed by a space. For example, the bytes {1,
            // 31} produce `hexDigits[0]`, `hexDigits[1]`, a space, `hexDigits[1]`, `hexDigits[15]`
            // and a final space.
            buffer.append(' ');
        }
        return buffer.toString();
    }

}
