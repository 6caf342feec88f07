// Stand-in for BGAPhotoPicker's BGAPhotoPickerUtil (the library is not served): shows a short
// message.
package cn.bingoogolapple.photopicker.util;

import android.app.Application;
import android.widget.Toast;

public final class BGAPhotoPickerUtil {

    private BGAPhotoPickerUtil() {
    }

    public static void show(int resId) {
        Application app = BGAPhotoHelper.application();
        if (app != null) {
            Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
