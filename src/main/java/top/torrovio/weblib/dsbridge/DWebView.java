package top.torrovio.weblib.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that pages' native side drives with scripts.
 */
public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
        // Scripts are on in both constructors, because runScript relies on the page running them.
        getSettings().setJavaScriptEnabled(true);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Runs script in the page shown by webView.
     */
    public static void runScript(DWebView webView, String script) {
        // The result is dropped because the callback is null. evaluateJavascript must be called on
        // the UI thread.
        webView.evaluateJavascript(script, null);
    }
}
