/*
 * File helpers: builds paths under an atkj folder in external storage, reads the community id and
 * name packed into one stored preference, extracts extensions, and deletes directory trees.
 */
package app.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import app.bundle.BundleUtils;
import app.concurrent.PreferenceCache;

public class FileUtils {

    /**
     * Ensures the atkj directory exists and returns a File for filename inside it without creating
     * that file; returns null when the directory is missing and cannot be made.
     */
    public static File getStorageFile(String filename){
        File file = null;
        StringBuilder path = new StringBuilder();
        path.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        path.append("/atkj/");
        String filePath = BundleUtils.concat(path.toString(), filename);
        Logger.logMessage("filePath" + filePath);

        file = new File(path.toString());

        boolean exist = true;
        if (!file.exists()) { // 如果当前目录不存在，则创建
            exist = file.mkdirs();
        }

        if (!exist) {
            return null;
        }

        return new File(filePath);
    }

    /**
     * 获取当前位置的 communityId
     */
    public static int getCommunityId() {
        // Depends on PreferenceCache having been initialized. The value is split on literal pipes
        // and used only with exactly three parts, e.g. "12|Park|x" gives 12; any other count gives
        // 0, and a non-numeric first part makes parseInt throw NumberFormatException.
        String communityName = PreferenceCache.getString("community_name");
        int setCommunityId = 0;
        if (!TextUtils.isEmpty(communityName)) {

            String[] parts = (TextUtils.isEmpty(communityName)) ? null : communityName.split("\\|");

            // String.split drops trailing empty parts, so "12|Park|" yields two parts and falls
            // back to 0.
            if (parts.length == 3) {
                setCommunityId = Integer.parseInt(parts[0]);
            }

        }
        return setCommunityId;
    }

    /**
     * 获取当前位置的 communityName
     */
    public static String getCommunityName() {
        String communityName = PreferenceCache.getString("community_name");
        String setCommunityName = "";
        if (!TextUtils.isEmpty(communityName)) {
            String[] parts = (TextUtils.isEmpty(communityName)) ? null : communityName.split("\\|");
            // Same three-part rule as getCommunityId; "12|Park|x" gives "Park".
            if (parts.length == 3) {
                setCommunityName = parts[1];
            }
        }
        return setCommunityName;
    }

    /**
     * Returns the text from the last dot to the end, dot included, e.g. "a/b.gif" gives ".gif";
     * null without a dot. A dot in a folder name counts too: "dir.v2/file" gives ".v2/file".
     */
    public static String getExtension(String path){
        String fileName = path;
        int i = fileName.lastIndexOf(".");
        String extension = null;
        if (i != -1) {
            extension = fileName.substring(i, fileName.length());
        }
        return extension;
    }

    public static boolean isGif(String  path){
        String extension = getExtension(path);
        // Matches case-insensitively by containment, so ".gif" and ".GIF" pass, as does an
        // extension such as ".gifv".
        if(extension != null && extension.toUpperCase().contains(".GIF")) {
            return true;
        }
        return false;
    }

    //删除目录（文件夹）以及目录下的文件
    public static boolean deleteRecursively(File parent) {
        if(parent.isFile()){
            return parent.delete();
        }

        if (parent.isDirectory()) {
            //子目录下的文件
            File[] children = parent.listFiles ();
            // listFiles returns null on an I/O error; that case and an empty directory go straight
            // to deleting the directory itself.
            if(children == null || children.length == 0){
                //没有 子目录或者文件列表
                return parent.delete();
            }

            if (null != children) {
                for (File each : children) {
                    deleteRecursively(each);
                }
            }

            //上面删除之后，再删除当前目录
            return parent.delete();
        }
        else
            return false;
    }


}
