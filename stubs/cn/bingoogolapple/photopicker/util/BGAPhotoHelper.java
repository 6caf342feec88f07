// Stand-in for BGAPhotoPicker's BGAPhotoHelper (the library is not served): makes the intents
// that take a photo into a file of the given folder, crop a photo into another file and pick one
// from the system gallery, and keeps those files' paths so they can be read and deleted.
package cn.bingoogolapple.photopicker.util;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BGAPhotoHelper {

    /** The FileProvider authority suffix; the manifest declares the provider under it. */
    public static final String AUTHORITY_SUFFIX = ".bga_photo_picker.file_provider";

    private final File cameraFileDir;
    private String cameraFilePath;
    private String cropFilePath;

    public BGAPhotoHelper(File cameraFileDir) {
        this.cameraFileDir = cameraFileDir;
        if (cameraFileDir != null && !cameraFileDir.exists()) {
            cameraFileDir.mkdirs();
        }
    }

    public Intent getTakePhotoIntent() throws IOException {
        File file = newFile("IMG_");
        cameraFilePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFor(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public String getCameraFilePath() {
        return cameraFilePath;
    }

    public void deleteCameraFile() {
        cameraFilePath = delete(cameraFilePath);
    }

    /** Crops the photo at inputFilePath to width x height into a new file of the folder. */
    public Intent getCropIntent(String inputFilePath, int width, int height) throws IOException {
        if (inputFilePath == null || !new File(inputFilePath).isFile()) {
            throw new IOException("no photo to crop: " + inputFilePath);
        }
        File output = newFile("CROP_");
        cropFilePath = output.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriFor(new File(inputFilePath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFor(output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public String getCropFilePath() {
        return cropFilePath;
    }

    public void deleteCropFile() {
        cropFilePath = delete(cropFilePath);
    }

    public Intent getChooseSystemGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /** The file path a gallery answer names: a file: URI's path, or a content: URI's data column. */
    public static String getFilePathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Application app = application();
        if (app == null) {
            return null;
        }
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    private File newFile(String prefix) throws IOException {
        if (cameraFileDir == null) {
            throw new IOException("no folder for photos");
        }
        if (!cameraFileDir.isDirectory() && !cameraFileDir.mkdirs()) {
            throw new IOException("cannot create " + cameraFileDir);
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(cameraFileDir, prefix + stamp + ".jpg");
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    private static Uri uriFor(File file) {
        Application app = application();
        if (app == null) {
            return Uri.fromFile(file);
        }
        try {
            return FileProvider.getUriForFile(app, app.getPackageName() + AUTHORITY_SUFFIX, file);
        } catch (IllegalArgumentException e) {
            // No provider covers the folder: the plain file URI is the only way to name it.
            return Uri.fromFile(file);
        }
    }

    private static String delete(String path) {
        if (path != null) {
            new File(path).delete();
        }
        return null;
    }

    static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
