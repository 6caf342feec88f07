package top.torrovio.garderix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.feature.garderix.entity.AlbumItem;
import top.torrovio.garderix.subfragment.PhotoAlbumFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.signIn;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The photo album behind /garderix/GardeRixActivity: a photo taken is uploaded and added to the
 * album, the album lists what the backend stand-in holds, and selected photos are deleted there.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumTest {

    /**
     * One server serves the whole class. Tests only add to it, so counts are taken relative to
     * what was there before.
     */
    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signInAsInspector() {
        forgetClosedPages();
        // The shared toast is dropped so a toast from an earlier test is never read.
        ToastUtils.toast = null;
        // The same user the call helper below acts for.
        signIn("zhangwei");
    }

    @Test
    public void takenPhotoIsUploadedAndListed() throws IOException {
        PhotoAlbumFragment album = open();
        waitFor(() -> loaded(album));
        // Photos from other tests may already be in the album, so only the change in count is
        // checked.
        int before = count(album.albumList);

        // the camera app writes the photo where the album asked it to, and answers OK
        album.photoVideoHelper.mPhotoHelper.getTakePhotoIntent();
        // getTakePhotoIntent is called for its effect of choosing the camera file path; the intent
        // is unused. Any valid image will do here, so a 40×30 PNG is written there.
        try (FileOutputStream out = new FileOutputStream(album.photoVideoHelper.mPhotoHelper.getCameraFilePath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the camera's OK without data, since the photo is already on disk at that path.
        album.onActivityResult(6, Activity.RESULT_OK, null);
        waitFor(() -> count(album.albumList) == before + 1);
        // The newest photo comes first, and once uploaded it is no longer marked local.
        AlbumImageItem taken = album.albumList.get(0).getAttachmentList().get(0);
        assertFalse(taken.isLocalImage());

        // A new page loads from the server, showing the photo was stored and not just kept in
        // memory.
        PhotoAlbumFragment reopened = open();
        waitFor(() -> loaded(reopened) && count(reopened.albumList) == before + 1);
        assertEquals(taken.getUrl(), reopened.albumList.get(0).getAttachmentList().get(0).getUrl());
    }

    @Test
    public void selectedPhotosAreDeleted() {
        add("static/file/1/a.png");
        add("static/file/2/b.png");
        PhotoAlbumFragment album = open();
        // At least two, because photos from earlier tests may also be there.
        waitFor(() -> loaded(album) && count(album.albumList) >= 2);
        int before = count(album.albumList);

        tap(album.binding.titleBar.actionContainer.getChildAt(0));
        AlbumImageItem chosen = album.albumList.get(0).getAttachmentList().get(0);
        // Selected on the item itself rather than by tapping its cell.
        chosen.setSelected(true);
        tap(album.binding.deletePhotoImage);

        waitFor(() -> count(album.albumList) == before - 1);
        String listed = call("qi/app/album/list", "{}").toString();
        // The comma after the id keeps id 1 from matching 10 or 11. The next check shows the list
        // is not simply empty.
        assertFalse(listed, listed.contains("\"imageId\":" + chosen.getImageId() + ","));
        assertTrue(listed, listed.contains("imageId"));
    }

    @Test
    public void deleteWithNothingSelectedIsRefused() {
        add("static/file/3/c.png");
        PhotoAlbumFragment album = open();
        waitFor(() -> loaded(album) && count(album.albumList) >= 1);
        int before = count(album.albumList);
        tap(album.binding.titleBar.actionContainer.getChildAt(0));
        tap(album.binding.deletePhotoImage);

        // Refused with a toast, and nothing is removed.
        assertEquals(album.getString(R.string.garderix_select_at_least_one_image), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(before, count(album.albumList));
    }

    private static PhotoAlbumFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GardeRixActivity.class);
        GardeRixActivity activity = Robolectric.buildActivity(GardeRixActivity.class, intent).setup().get();
        return page(activity, PhotoAlbumFragment.class);
    }

    private static void tap(android.view.View view) {
        // The last-click time is static, so it is reset to keep each tap from counting as a double
        // click.
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    /** The album's list is in and its local photos merged (the adapter shows that list). */
    private static boolean loaded(PhotoAlbumFragment album) {
        // Reference equality: a list with equal contents is not enough, only this very list.
        return album.albumList != null && album.photoAlbumAdapter.getData() == album.albumList;
    }

    private static int count(List<AlbumItem> albums) {
        int count = 0;
        for (AlbumItem album : albums) {
            // An album without an attachment list counts as zero photos.
            count += album.getAttachmentList() == null ? 0 : album.getAttachmentList().size();
        }
        return count;
    }

    /** Adds a photo of the url to zhangwei's album straight on the backend stand-in. */
    private static void add(String path) {
        // The url is the server's base plus the relative path, so the photo points at this server.
        call("qi/app/album", "{\"attachmentList\":[{\"url\":\"" + server.baseUrl + path + "\",\"type\":1}]}");
    }

    private static JsonObject call(String path, String json) {
        // Each call opens a new session of its own, apart from the app's signed-in token.
        String token = server.store.openSession(server.store.userByLogin("zhangwei")).token;
        Request request = new Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is read inside the try, so the response is closed afterwards.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            // An IO failure fails the test instead of being declared.
            throw new AssertionError(e);
        }
    }
}
