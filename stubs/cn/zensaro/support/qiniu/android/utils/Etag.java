// Stand-in for the Qiniu upload SDK (relocated under cn.zensaro.support.qiniu): the storage's
// hash of a file: the SHA-1 of each 4 MB block; one block gives 0x16 and its SHA-1, more give 0x96
// and the SHA-1 of the blocks' SHA-1s; URL-safe Base64.
package cn.zensaro.support.qiniu.android.utils;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Etag {
    private static final int BLOCK = 4 * 1024 * 1024;

    private Etag() {
    }

    public static String file(File file) throws IOException {
        return data(Files.readAllBytes(file.toPath()));
    }

    public static String data(byte[] data) {
        int blocks = Math.max(1, (data.length + BLOCK - 1) / BLOCK);
        byte[][] hashes = new byte[blocks][];
        for (int i = 0; i < blocks; i++) {
            int from = i * BLOCK;
            hashes[i] = sha1(data, from, Math.min(BLOCK, data.length - from));
        }
        byte[] result = new byte[21];
        if (blocks == 1) {
            result[0] = 0x16;
            System.arraycopy(hashes[0], 0, result, 1, 20);
        } else {
            byte[] all = new byte[blocks * 20];
            for (int i = 0; i < blocks; i++) {
                System.arraycopy(hashes[i], 0, all, i * 20, 20);
            }
            result[0] = (byte) 0x96;
            System.arraycopy(sha1(all, 0, all.length), 0, result, 1, 20);
        }
        return Base64.encodeToString(result, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    private static byte[] sha1(byte[] data, int from, int length) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(data, from, length);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
