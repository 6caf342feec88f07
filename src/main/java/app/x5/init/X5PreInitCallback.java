/*
 * Receives the X5 SDK's two setup notifications and ignores both, including the isX5 flag.
 */
package app.x5.init;

import com.tencent.smtt.sdk.QbSdk;

public final class X5PreInitCallback implements QbSdk.PreInitCallback {
    @Override
    public void onCoreInitFinished() {

    }

    @Override
    public void onViewInitFinished(boolean isX5) {

    }
}
