/*
 * Wraps a Bundle that is created empty with each holder.
 */
package app.util;

import android.os.Bundle;

public class BundleHolder {
    // 参数
    public Bundle bundle;

    public BundleHolder() {
        bundle = new Bundle();
    }
}
