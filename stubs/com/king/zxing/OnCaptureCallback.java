// Stand-in for ZXingLite's capture result callback, under ZXingLite's own name OnCaptureCallback
// (ZXingLite is not served): given each decoded text; true means the app has taken it.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
