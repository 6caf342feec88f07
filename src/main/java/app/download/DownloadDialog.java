/*
 * A dialog whose view fields are filled in from outside, and which owns one FileDownloader for its
 * whole lifetime. startDownload hides bLayout, shows the progress bar and starts a download with a
 * DownloadCallback that writes back into this same dialog's fields. onDismissed cancels that
 * downloader.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.ref.WeakReference;

import app.network.callback.FileDownloader;

import top.torrovio.foundation.widget.ProgressBarView;

public class DownloadDialog extends Dialog {
    public TextView title;
    //输入框
    public EditText input;
    public LinearLayout bLayout;
    public TextView message;
    public TextView right;
    public ProgressBarView progressBar;

    public FileDownloader downloader = new FileDownloader();
    public boolean downloading = false;
    public File downloadedFile;
    /**
     * Callbacks read the context through this weak reference and skip their UI updates once it has
     * been cleared.
     */
    public WeakReference<Context> contextRef;

    public DownloadDialog(@NonNull Context context) {
        super(context);
        contextRef = new WeakReference<>(context);
    }

    /**
     * bLayout and progressBar must already be assigned, or this throws a NullPointerException
     * before the download starts.
     */
    public static void startDownload(final DownloadDialog dialog, String url, final String fileName) {
        //开始下载文件
        dialog.bLayout.setVisibility(View.GONE);
        dialog.progressBar.setVisibility(View.VISIBLE);
        // Files go into the root of external storage; concatenating with the empty string only
        // turns the path into a String.
        dialog.downloader.download(url, "" + Environment.getExternalStorageDirectory().getAbsolutePath(),
                fileName, new DownloadCallback(dialog));
    }

    public void onRightClick(View view) {
        //确认可以关闭弹窗
        dismiss();
    }

    public void onDismissed(DialogInterface dialog) {
        //关闭弹窗后取消下载
        downloader.cancel();
    }
}
