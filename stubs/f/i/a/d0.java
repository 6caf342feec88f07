// Stand-in for AgentWeb's default web creator, under the shrunk name the app's callers use
// (AgentWeb is not served): makes the WebView (field l) inside the parent the app gives.
package f.i.a;

import android.view.ViewGroup;
import android.webkit.WebView;

public class d0 {

    public final WebView l;

    public d0(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        l = new WebView(parent.getContext());
        parent.addView(l, layoutParams);
    }

    public WebView getWebView() {
        return l;
    }
}
