/*
 * Decodes an image file at a reduced sample size and writes bitmaps as PNG files into a folder
 * under a given path. createThumbnail ties the parts together: decodeSampledBitmap reads the image
 * bounds, asks calculateInSampleSize for a power-of-two or multiple-of-8 step, and decodes again
 * with that step; saveOriginalBitmap then passes the result to saveBitmapToPath. The decode and
 * save methods are static synchronized, so calls from different threads to them run one at a time
 * on the class lock.
 */
package cn.zensaro.image.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.zensaro.log.Logger;
import shared.outline.text.support.Outlines;

/**
 * 【Bitmap加工工具类】<br>
 */
public final class BitmapUtil {
    
    /**
     * Filled by the static block below; indices 0 to 2 are the folder names used by the three save
     * methods and the others feed the debug log lines.
     */
    public static final String[] strings;
    
    // the string table is kept XOR-encoded and decoded once when the class is loaded
    static {
        String[] decoded = new String[9];
        String[] encoded = { "", "", "", "", "", "", "", "", "" };
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            while (position < chars.length) {
                // The key cycles through five values, so the character at position 7 uses the same
                // key as the one at position 2.
                int slot = position % 5;
                chars[position] = (char) (chars[position]
                        ^ (slot != 0 ? slot != 1 ? slot != 2 ? slot != 3 ? 17 : 74 : 9 : 120 : 113));
                position++;
            }
            decoded[index] = Outlines.stringOf(chars);
        }
        strings = decoded;
    }
    
    public static int calculateInSampleSize(BitmapFactory.Options options, float ratio, int maxLength) {
        Logger.debug(strings[7], new StringBuilder(strings[4]).append(ratio).append(strings[8]).append(maxLength).toString());
        // Target side length in pixels, truncated to int: maxLength 150 with ratio 1.0 gives 150,
        // and ratio 0.5 gives 75.
        int newRatio = (int) (maxLength * ratio);
        int maxArea = (int) Math.pow(newRatio, 2);

        double width = options.outWidth;
        double height = options.outHeight;
        // Smallest step that brings the pixel count under maxArea: a 4000x3000 image with newRatio
        // 150 gives sqrt(12,000,000 / 22,500) ≈ 23.09, so 24.
        int maxSquare = (maxArea == -1) ? 1 : (int) Math.ceil(Math.sqrt(width * height / maxArea));
        // Largest step that still leaves both sides at least newRatio: for the same image,
        // min(floor(4000/150), floor(3000/150)) = min(26, 20) = 20.
        int minSquare = (newRatio == -1) ? 128 : (int) Math.min(Math.floor(width / newRatio),

                Math.floor(height / newRatio));

        int initialSize = maxSquare;
        // The larger of the two counts wins, so in the example minSquare 20 < maxSquare 24 and 24
        // is kept.
        if (minSquare >= maxSquare) {
            if (maxArea == -1 && newRatio == -1) {
                initialSize = 1;
            } else if (newRatio != -1) {
                initialSize = minSquare;
            }
        }

        // round up to a power of two, or to a multiple of 8 above 8
        int roundedSize = 0;

        // Small values grow by doubling: 5 becomes 8 and 3 becomes 4. Larger values go up to the
        // next multiple of 8: 24 stays 24 and 25 becomes 32.
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        Outlines.appendAndLog(new StringBuilder(strings[3]).append(options.outWidth).append(strings[5]), options.outHeight, strings[7]);
        Outlines.appendAndLog(new StringBuilder(strings[6]), roundedSize, strings[7]);

        return roundedSize;
    }
    
    /**
     * Returns the decoded bitmap, or null when BitmapFactory cannot decode src; a non-null options
     * argument is changed by the first pass and left with inJustDecodeBounds set.
     */
    public synchronized static Bitmap decodeSampledBitmap(String src, BitmapFactory.Options options, int maxLength, float ratio) {
        if (options == null) {
            options = new BitmapFactory.Options();
        }

        // First decode with inJustDecodeBounds= true to check dimensions
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, BitmapFactory only fills outWidth and outHeight and
        // allocates no pixels, which calculateInSampleSize needs before the real decode.
        BitmapFactory.decodeFile(src, options);

        // Calculate inSampleSize
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // A fresh Options object is used so that the caller's other settings do not carry into the
        // second decode.
        decodeOptions.inSampleSize = calculateInSampleSize(options, ratio, maxLength);
        decodeOptions.outWidth = options.outWidth;
        decodeOptions.outHeight = options.outHeight;

        // Decode bitmap with inSampleSize set
        decodeOptions.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(src, decodeOptions);
    }
    
    /**
     * The three save methods differ only in which entry of strings they pass as folderName to
     * saveBitmapToPath.
     */
    public static synchronized String saveOriginalBitmap(String path, Bitmap bitmap, String fileName) {
        return saveBitmapToPath(path, bitmap, strings[2], fileName);
    }
    
    public static synchronized String saveBitmap(String path, Bitmap bitmap, String fileName) {
        return saveBitmapToPath(path, bitmap, strings[1], fileName);
    }
    
    public static synchronized String saveCompressedBitmap(String path, Bitmap bitmap, String fileName) {
        return saveBitmapToPath(path, bitmap, strings[0], fileName);
    }

    public static String createThumbnail(String src, BitmapFactory.Options options, float ratio, String fileName,
            String path) {
        String result = null;
        // Uses a fixed maxLength of 150, so the thumbnail step is based on a 150*ratio pixel side.
        Bitmap resizedBitmap = decodeSampledBitmap(src, options, 150, ratio);
        if (resizedBitmap != null) {
            result = saveOriginalBitmap(path, resizedBitmap, fileName);
            // The bitmap is recycled once written, so the caller only receives the saved path,
            // which is null if decoding or saving failed.
            resizedBitmap.recycle();
        }
        return result;
    }
    
    /**
     * Returns the absolute path of the written PNG, or null when bitmap is null or an IOException
     * occurs.
     */
    public static synchronized String saveBitmapToPath(String path, Bitmap bitmap, String folderName, String fileName) {
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        File file = null;
        String resutl = null;
        
        try {
            // path, folderName and fileName are joined with no separator, so the separators must
            // already be inside the strings passed in.
            File dir = new File(path + "" + folderName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir.getAbsoluteFile() + "" + fileName);
            file.createNewFile();
            out = new FileOutputStream(file);
            // 使用Bitmap中的compress函数将Bitmap转换为特定压缩格式的数据并写入文件中
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.flush();
            // Set only after compress and flush run without an exception, so any IOException
            // leaves the result null.
            resutl = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally on both the success and the failure paths, and a
            // failing close is only printed.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        return resutl;
    }
    
}
