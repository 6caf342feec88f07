package media.photo.preview.ui.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

/** Opens the photo preview on a list of photos, from the first. */
public final class PhotoPreviewUtils {

    private PhotoPreviewUtils() {
    }

    /**
     * Copying means a null list throws here, and later changes to the caller's list don't reach
     * the preview.
     */
    public static void showPhotoPreview(List<String> photos, Activity activity) {
        ArrayList<String> list = new ArrayList<>(photos);
        activity.startActivity(new BGAPhotoPickerPreviewActivity.IntentBuilder(activity)
                .previewPhotos(list)
                .currentPosition(0)
                .isFromTakePhoto(false)
                .build());
    }
}
