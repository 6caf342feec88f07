package app.common.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Random;

import okhttp3.MultipartBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppUtilsUploadBodyTest {

    @Test
    public void imageUploadWithContextSendsACompressedCopy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "IMG_1.jpg");
        // Random pixels keep the JPEG large even at quality 100; the fixed seed 7 makes the file
        // the same on each run.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int y = 0; y < 1600; y++) {
            for (int x = 0; x < 1600; x++) {
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            jpeg.writeTo(out);
        }

        // Only the file list and the context are given; the first and last arguments are null
        // here.
        MultipartBody body = AppUtils.buildUploadBody(null, Collections.singletonList(photo), context, null);

        // One file part and the "filePath" field.
        assertEquals(2, body.size());
        // Part 0 is the file part, and its length must be smaller than the file on disk, so the
        // file is not sent as it is.
        long sent = body.part(0).body().contentLength();
        assertTrue(sent > 0);
        assertTrue("sent " + sent + " of " + photo.length(), sent < photo.length());
    }
}
