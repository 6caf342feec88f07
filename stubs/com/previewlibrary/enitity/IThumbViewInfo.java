// Stand-in for ZoomPreviewPicture's IThumbViewInfo (the library is not served): one image to
// preview, passed in the intent.
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
