/*
 * Starts the dialog's download of the stored URL into the stored file name when the view is
 * clicked, with repeated clicks filtered out by NoDoubleClickListener.
 */
package app.download;

import android.view.View;

import app.ui.click.NoDoubleClickListener;

public class StartDownloadClickListener extends NoDoubleClickListener {
    public final DownloadDialog dialog;
    public final String url;
    public final String fileName;

    public StartDownloadClickListener(DownloadDialog dialog, String url, String fileName) {
        this.dialog = dialog;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onNoDoubleClick(View v) {
        DownloadDialog.startDownload(dialog, url, fileName);
    }
}
