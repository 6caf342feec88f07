// Stand-in for AgentWeb's JS access entrance, under the shrunk name the app's callers use
// (AgentWeb is not served): runs JavaScript in the page.
package f.i.a;

import android.webkit.ValueCallback;

public interface n0 {
    void callJs(String js, ValueCallback<String> callback);
}
