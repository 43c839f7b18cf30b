// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Builds the frame and its WebView. */
public class ViewCreator {
    public boolean created;
    public WebLayout layout;
    public int mode;
    public Activity activity;
    public ViewGroup parent;
    public boolean useIndicator;
    public int index;
    public int indicatorColor;
    public ViewGroup.LayoutParams layoutParams;
    public int indicatorHeight;
    public WebView webView;

    public WebLayout createLayout() {
        WebLayout frame = new WebLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }
}
