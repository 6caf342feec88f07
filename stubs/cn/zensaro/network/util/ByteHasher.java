// Stand-in for the app's native networking library (cn.zensaro.network): the byte hash its
// request signatures are made of, here a CRC-32 of the bytes.
package cn.zensaro.network.util;

import java.util.zip.CRC32;

public final class ByteHasher {
    private ByteHasher() {
    }

    public static long hash(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }
}
