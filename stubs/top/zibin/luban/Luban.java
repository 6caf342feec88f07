// Stand-in for Luban (not served): compresses images to smaller JPEG files in the app's cache
// folder. An image is scaled down by a power of two until its longer side is at most 1280 px and
// saved at quality 60; an image under 100 KB, one the predicate refuses, one that cannot be
// decoded, or one whose copy would not be smaller is passed on as it is.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final long IGNORE_BELOW = 100 * 1024;
    private static final int MAX_SIDE = 1280;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private CompressionPredicate predicate;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<File> list) {
            files.addAll(list);
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        /** Compresses on the calling thread and returns the files in the order given. */
        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (File file : files) {
                result.add(compress(file));
            }
            return result;
        }

        private File compress(File file) throws IOException {
            if (!file.isFile() || file.length() < IGNORE_BELOW
                    || (predicate != null && !predicate.apply(file.getAbsolutePath()))) {
                return file;
            }
            byte[] data = Files.readAllBytes(file.toPath());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return file;
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bitmap == null) {
                return file;
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Luban turns a JPEG upright by its EXIF orientation before saving; this stub saves
            // the decoded pixels as stored and drops the EXIF tags, so a photo taken turned may
            // come out sideways.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
            bitmap.recycle();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bytes.writeTo(stream);
            }
            if (out.length() == 0 || out.length() >= file.length()) {
                out.delete();
                return file;
            }
            return out;
        }
    }
}
