// Stand-in for AgentWeb's JS access entrance implementation, under the shrunk name the app's
// callers use (AgentWeb is not served): evaluates JavaScript in its WebView on the main thread.
package f.i.a;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class n_2 implements n0 {

    private final WebView webView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public n_2(WebView webView) {
        this.webView = webView;
    }

    /** Runs the script; a "javascript:" prefix is dropped, as evaluateJavascript takes bare code. */
    public void a(String js, ValueCallback<String> callback) {
        final String code = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(code, callback);
        } else {
            handler.post(() -> webView.evaluateJavascript(code, callback));
        }
    }

    @Override
    public void callJs(String js, ValueCallback<String> callback) {
        a(js, callback);
    }
}
