// Stand-in for AgentWeb's DefaultWebClient (AgentWeb is not served): loads web pages in the
// WebView; a link of another scheme (tel:, weixin: …) is not loaded there but, when so asked,
// offered to another app after the user agrees (ASK) or handed on at once (DERECT).
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        DERECT,
        ASK,
        DISALLOW
    }

    private final Activity activity;
    private final OpenOtherPageWays ways;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(Activity activity, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        this.activity = activity;
        this.ways = ways;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(url);
    }

    private boolean handle(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("file") || scheme.equals("data") || scheme.equals("javascript")) {
            return false;
        }
        if (ways == OpenOtherPageWays.DERECT) {
            openOther(url);
        } else if (ways == OpenOtherPageWays.ASK && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage("是否打开其他应用？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("打开", (dialog, which) -> openOther(url))
                    .show();
        }
        // An unknown link never loads in the page when intercepted; otherwise the WebView tries it.
        return interceptUnknownUrl || ways != OpenOtherPageWays.DISALLOW;
    }

    private void openOther(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No app takes the link: it stays unopened.
        }
    }
}
