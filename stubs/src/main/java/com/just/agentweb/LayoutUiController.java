// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

import android.app.Activity;

/** Ties the browser's frame to its activity. */
public class LayoutUiController {
    public boolean bound;
    public WebLayout layout;
    public Activity activity;

    public void bind(WebLayout layout, Activity activity) {
        this.layout = layout;
        this.activity = activity;
    }
}
