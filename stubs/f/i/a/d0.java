// Stand-in for AgentWeb's default web creator, under the shrunk name the app's callers use
// (AgentWeb is not served): puts a frame holding a new WebView (field l) into the parent the app
// gives, where AgentWeb can lay its progress indicator over the page.
package f.i.a;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class d0 {

    public final WebView l;
    final FrameLayout frame;

    public d0(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        frame = new FrameLayout(parent.getContext());
        l = new WebView(parent.getContext());
        frame.addView(l, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(frame, layoutParams);
    }

    public WebView getWebView() {
        return l;
    }

    /** The frame around the WebView. */
    public FrameLayout getWebParentLayout() {
        return frame;
    }
}
