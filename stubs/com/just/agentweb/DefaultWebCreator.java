// Stand-in for AgentWeb's default web creator, under AgentWeb's own name DefaultWebCreator
// (AgentWeb is not served): puts a frame holding a new WebView (field mWebView) into the parent
// the app gives, where AgentWeb can lay its progress indicator over the page.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class DefaultWebCreator {

    public final WebView mWebView;
    final FrameLayout frame;

    public DefaultWebCreator(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        frame = new FrameLayout(parent.getContext());
        mWebView = new WebView(parent.getContext());
        frame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(frame, layoutParams);
    }

    public WebView getWebView() {
        return mWebView;
    }

    /** The frame around the WebView. */
    public FrameLayout getWebParentLayout() {
        return frame;
    }
}
