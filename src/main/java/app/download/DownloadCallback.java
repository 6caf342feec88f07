/*
 * Reports the progress, failure and completion of a file download back into a DownloadDialog,
 * running each UI update on the thread of the activity that the dialog holds weakly. Progress sets
 * the dialog's downloading flag to true, and error or success sets it to false. On success the
 * file is stored on the dialog and passed to AppUtils.installApk. Each callback skips its UI work
 * if the context has already been cleared.
 */
package app.download;

import android.app.Activity;
import android.widget.Toast;

import java.io.File;

import app.common.util.AppUtils;
import app.network.callback.FileDownloader;
import app.util.Logger;

import top.torrovio.feature.R;

public class DownloadCallback implements FileDownloader.DownloadListener {
    public final DownloadDialog dialog;

    public DownloadCallback(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgress(final int progress) {
        // The context is read through a weak reference, so the update is dropped once it is
        // cleared; the cast requires the dialog to have been built with an Activity, or a
        // ClassCastException is thrown.
        if (dialog.contextRef.get() != null) {
            ((Activity) dialog.contextRef.get()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //更新进度条
                    dialog.downloading = true;
                    // Clearing the text removes any label left by an earlier failure before the
                    // new progress value is applied.
                    dialog.progressBar.setText("");
                    dialog.progressBar.setProgress(progress);
                }
            });
        }
    }

    @Override
    public void onError(Exception e) {
        // Logging happens on the calling thread before the context check, so the error is logged
        // even when the activity is gone.
        Logger.logMessage(e.getMessage());
        if (dialog.contextRef.get() != null) {
            ((Activity) dialog.contextRef.get()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //下载失败
                    dialog.downloading = false;
                    dialog.progressBar.setText(AppUtils.getStringById(R.string.feature_try));
                    // Setting the bar to 100 overwrites whatever value was reached before the
                    // failure.
                    dialog.progressBar.setProgress(100);
                    Toast.makeText(dialog.contextRef.get(), "下载失败!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onSuccess(final File file) {
        if (dialog.contextRef.get() != null) {
            ((Activity) dialog.contextRef.get()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //安装文件
                    dialog.downloading = false;
                    // The file is kept on the dialog before installing, and the install uses the
                    // dialog's own context rather than the weak reference.
                    dialog.downloadedFile = file;
                    AppUtils.installApk(dialog.downloadedFile, dialog.getContext());
                }
            });
        }
    }
}
