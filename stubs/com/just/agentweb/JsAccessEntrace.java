// Stand-in for AgentWeb's JS access entrance, under AgentWeb's own name JsAccessEntrace
// (AgentWeb is not served): runs JavaScript in the page.
package com.just.agentweb;

import android.webkit.ValueCallback;

public interface JsAccessEntrace {
    void callJs(String js, ValueCallback<String> callback);
}
