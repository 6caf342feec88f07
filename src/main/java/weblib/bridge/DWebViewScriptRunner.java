/*
 * Holds one script and its DWebView as a Runnable, so running the script is left to whoever calls
 * run().
 */
package weblib.bridge;

import top.torrovio.weblib.dsbridge.DWebView;

public class DWebViewScriptRunner implements Runnable {
    public final DWebView webView;
    public final String script;

    public DWebViewScriptRunner(DWebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        DWebView.runScript(webView, script);
    }
}
