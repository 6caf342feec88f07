/*
 * Handles the download dialog's button. It installs the APK that has already been fetched, or
 * starts a download. The dialog's shared downloading flag makes presses ignored while a download
 * is in progress.
 */
package app.download;

import android.text.TextUtils;
import android.view.View;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

public class OpenOrDownloadClickListener extends NoDoubleClickListener {

    public final DownloadDialog dialog;
    public final String url;
    public final String fileName;

    public OpenOrDownloadClickListener(DownloadDialog dialog, String url, String fileName) {
        this.dialog = dialog;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A set flag means a download or install is already under way, so this press is dropped.
        if (dialog.downloading) {
            return;
        }
        dialog.downloading = true;
        //已下载完成则直接安装，否则开始下载
        if (dialog.progressBar.getProgress() >= 100 && TextUtils.isEmpty(dialog.progressBar.getText())) {
            // A full bar with empty text counts as finished. The flag is cleared right after
            // install because nothing is left running.
            AppUtils.installApk(dialog.downloadedFile, dialog.getContext());
            dialog.downloading = false;
        } else {
            // In this branch the flag stays set.
            DownloadDialog.startDownload(dialog, url, fileName);
        }
    }
}
