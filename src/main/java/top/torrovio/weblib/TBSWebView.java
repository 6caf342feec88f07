package top.torrovio.weblib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * A web view that shows an HTML fragment (a notice's body) sized to the screen: with
 * autoImageSize its pictures fit the width, with limitImageSize none is higher than
 * imageMaxSize pixels.
 */
public class TBSWebView extends WebView {
    public boolean autoImageSize;
    public boolean limitImageSize;
    public int imageMaxSize;

    public TBSWebView(Context context) {
        super(context);
    }

    public TBSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Settings for showing content: no zoom, text at its own size, the page fitted to the width. */
    public void prepare() {
        WebSettings settings = getSettings();
        // Content is only shown here, so its scripts never run.
        settings.setJavaScriptEnabled(false);
        settings.setSupportZoom(false);
        // Together with overview mode, this fits the page to the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /** Shows the HTML fragment in a page of its own. */
    public void loadContent(String html) {
        StringBuilder style = new StringBuilder("body{margin:0;padding:12px;word-wrap:break-word;}");
        if (autoImageSize) {
            style.append("img{max-width:100%;height:auto;}");
        }
        // A size of 0 or below sets no height limit.
        if (limitImageSize && imageMaxSize > 0) {
            float density = getResources().getDisplayMetrics().density;
            // imageMaxSize is in device pixels, while CSS px are density-independent. For example,
            // 600 at density 2.0 gives max-height:300px.
            style.append("img{max-height:").append(Math.round(imageMaxSize / density)).append("px;}");
        }
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>"
                + style + "</style></head><body>" + (html == null ? "" : html) + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /** Frees the view when its screen goes. */
    public void release() {
        // Loading stops and children are dropped before destroy. The view must not be used
        // afterwards.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
