// Stand-in for AgentWeb's JS access entrance implementation, under AgentWeb's own name
// JsAccessEntraceImpl (AgentWeb is not served): evaluates JavaScript in its WebView on the main
// thread.
package com.just.agentweb;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsAccessEntraceImpl implements JsAccessEntrace {

    private final WebView webView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public JsAccessEntraceImpl(WebView webView) {
        this.webView = webView;
    }

    /** Runs the script; a "javascript:" prefix is dropped, as evaluateJavascript takes bare code. */
    @Override
    public void callJs(String js, ValueCallback<String> callback) {
        final String code = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(code, callback);
        } else {
            handler.post(() -> webView.evaluateJavascript(code, callback));
        }
    }
}
