/*
 * Builds storage paths from a decoded string table and handles bitmap saving, recursive deletion
 * and file copying. The static block decodes strings first, then builds primaryDir and
 * secondaryDir as a separator, strings[5], another separator and a decoded name, and records the
 * external storage root. buildPath is the base for the suffix-based builders: it puts strings[0]
 * under destPath and adds each non-empty segment. buildFilePath, buildThumbPath, buildLogPath and
 * buildTempPath each add different fixed segments after the fileName+suffix node, and
 * deleteCachedFile removes that node.
 */
package cn.zensaro.image.storage;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.zensaro.log.Logger;
import shared.outline.text.support.Outlines;

/**
 * 【文件操作工具类】<br>
 */
public final class FileStorage {
    
    public static final String[] strings;
    /**
     * Read once from Environment when the class loads; unlike the other fields it is not final, so
     * it can be reassigned later.
     */
    public static String externalRoot;
    
    /**
     * Both directories hold a leading separator, strings[5], another separator and a decoded name;
     * the build methods append them straight onto a base path.
     */
    public static final String primaryDir;
    public static final String secondaryDir;
    
    // the string table is kept XOR-encoded and decoded once when the class is loaded
    static {
        String[] decoded = new String[11];
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "" };
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            while (position < chars.length) {
                int slot = position % 5;
                chars[position] = (char) (chars[position]
                        ^ (slot != 0 && slot != 1 ? slot != 2 ? slot != 3 ? 1 : 13 : 38 : 85));
                position++;
            }
            decoded[index] = Outlines.stringOf(chars);
        }
        strings = decoded;

        // Runs after strings is assigned because each directory name uses strings[5].
        String[] dirs = new String[2];
        String[] encodedDirs = { "", "" };
        for (int index = 0; index < encodedDirs.length; index++) {
            StringBuilder builder = new StringBuilder();
            builder.append(File.separator);
            builder.append(strings[5]);
            builder.append(File.separator);
            char[] chars = encodedDirs[index].toCharArray();
            int position = 0;
            while (position < chars.length) {
                int slot = position % 5;
                chars[position] = (char) (chars[position]
                        ^ (slot != 0 && slot != 1 ? slot != 2 ? slot != 3 ? 1 : 13 : 38 : 85));
                position++;
            }
            dirs[index] = builder.append(new String(chars).intern()).toString();
        }
        primaryDir = dirs[0];
        secondaryDir = dirs[1];
        // Concatenating with "" turns the File returned by Environment into its path string.
        externalRoot = Environment.getExternalStorageDirectory() + "";
    }
    
    public static String buildPrimaryPath(String destPath) {
        return Outlines.builderOf(destPath).append(primaryDir).toString();
    }
    
    public static String buildSecondaryPath(String destPath) {
        return Outlines.builderOf(destPath).append(secondaryDir).toString();
    }
    
    /**
     * 组合dest下的path返回
     */
    public static String buildPath(String destPath, String... path) {
        // The strings[0] segment always comes right after destPath, so every path from the
        // suffix-based builders and deleteCachedFile sits under it.
        String result = Outlines.builderOf(destPath).append(File.separator).append(strings[0]).toString();
        for (String item : path) {
            // Null and empty segments are skipped, so a missing userName or secondFilePath removes
            // that level instead of adding an empty one.
            if (!TextUtils.isEmpty(item)) {
                result = Outlines.appendToString(Outlines.builderOf(result), File.separator, item);
            }
        }
        return result;
    }
    
    /**
     * 在secondaryPath的path路径中插入fileName并组合
     */
    public static String resolveSecondaryFilePath(String secondaryPath, String fileName) {
        // The secondary directory already starts with a separator, so only the separator before
        // fileName is added here.
        StringBuilder result = new StringBuilder().append(buildSecondaryPath(secondaryPath));
        return Outlines.appendToString(result, File.separator, fileName);
    }
    
    /**
     * 在primaryPath的path路径中插入fileName并组合
     */
    public static String resolvePrimaryFilePath(String primaryPath, String fileName) {
        StringBuilder result = new StringBuilder().append(buildPrimaryPath(primaryPath));
        return Outlines.appendToString(result, File.separator, fileName);
    }
    
    /**
     * Returns "" when suffix is null or empty or fileName is null. Otherwise the path is destPath,
     * strings[0], secondFilePath, userName, fileName+suffix, strings[5] and strings[6], with empty
     * segments left out.
     */
    public static String buildFilePath(String destPath, String secondFilePath, String fileName, String suffix, String userName) {
        String subPath = "";
        if (!TextUtils.isEmpty(suffix) && null != fileName) {
            String src = Outlines.join(fileName, "", suffix);
            subPath = buildPath(destPath, new String[] { secondFilePath, userName, src, strings[5], strings[6] });
        }
        return subPath;
    }
    
    /**
     * Same guard and prefix as buildFilePath, but it ends with the single segment strings[1] after
     * the fileName+suffix node.
     */
    public static String buildLogPath(String destPath, String secondFilePath, String fileName, String suffix, String userName) {
        String subPath = "";
        if (!TextUtils.isEmpty(suffix) && null != fileName) {
            String src = Outlines.join(fileName, "", suffix);
            subPath = buildPath(destPath, new String[] { secondFilePath, userName, src, strings[1] });
        }
        return subPath;
    }
    
    /**
     * Shares the strings[5] level with buildFilePath and differs only in the last segment,
     * strings[4].
     */
    public static String buildThumbPath(String destPath, String secondFilePath, String fileName, String suffix, String userName) {
        String subPath = "";
        if (!TextUtils.isEmpty(suffix) && null != fileName) {
            String src = Outlines.join(fileName, "", suffix);
            subPath = buildPath(destPath, new String[] { secondFilePath, userName, src, strings[5], strings[4] });
        }
        return subPath;
    }
    
    /**
     * Ends with strings[10] right after the fileName+suffix node, with no strings[5] level.
     */
    public static String buildTempPath(String destPath, String secondFilePath, String fileName, String suffix, String userName) {
        String subPath = "";
        if (!TextUtils.isEmpty(suffix) && null != fileName) {
            String src = Outlines.join(fileName, "", suffix);
            subPath = buildPath(destPath, new String[] { secondFilePath, userName, src, strings[10] });
        }
        return subPath;
    }
    
    /**
     * Only the directory is created; the returned File for name may not exist yet.
     */
    public static File getOrCreateFile(String dest, String name) {
        File destDir = new File(dest);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return new File(dest, name);
    }
    
    /**
     * 保存Bitmap成文件
     */
    public static File saveBitmapToFile(Bitmap bitmap, String file) {
        // Returns null only for null arguments. After that the File is returned even if the write
        // failed, so a non-null result does not prove the file was written.
        if (bitmap == null || file == null) {
            return null;
        }
        File f = new File(file);
        BufferedOutputStream bos = null;
        try {
            if (!f.exists()) {
                f.getParentFile().mkdirs();
            }
            bos = new BufferedOutputStream(new FileOutputStream(f));
            // Quality 100 has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (IOException e) {
            Logger.warn(strings[3], strings[7], e);
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException ioe) {
                Logger.debug(strings[3], ioe.getMessage(), ioe);
            }
        }
        return f;
    }
    
    /**
     * 将文件夹中的文件都删除
     */
    public static void deleteRecursively(File dest) {
        // Children are removed before their directory, because File.delete fails on a directory
        // that is not empty.
        if (dest.isDirectory()) {
            for (File child : dest.listFiles()) {
                deleteRecursively(child);
            }
        }
        // A failed delete is logged and does not stop the walk, so the rest of the tree is still
        // processed.
        if (!dest.delete()) {
            Logger.debug(strings[3], new StringBuilder(strings[2]).append(dest).toString());
        }
    }
    
    /**
     * 删除缓存文件
     * 
     * @param type
     *            文件类型
     */
    public static void deleteCachedFile(String destPath, String secondFilePath, String fileName, String type, String userName) {
        // The path ends at the fileName+type node, which is the parent of the strings[5], log and
        // temp segments the build methods add. Deleting it therefore removes all of them for that
        // file.
        String path = "";
        if (!TextUtils.isEmpty(type) && null != fileName) {
            path = buildPath(destPath, secondFilePath, userName, Outlines.join(fileName, "", type));
        }
        deleteRecursively(new File(path));
    }
    
    /**
     * 复制文件
     */
    public static void copyFile(File src, File dst) throws IOException {
        // Unlike the other methods, IOExceptions here reach the caller, and an existing dst is
        // overwritten from the start.
        Logger.debug(strings[3], new StringBuilder(strings[8]).append(src).append(strings[9]).append(dst).toString());
        
        // If target file does not exist,
        // then create the directory of target file.
        if (!dst.exists()) {
            dst.getParentFile().mkdirs();
        }
        
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(src);
            os = new FileOutputStream(dst);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop; the buffer holds 1024 bytes per
            // pass.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } finally {
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }
        }
    }
}
