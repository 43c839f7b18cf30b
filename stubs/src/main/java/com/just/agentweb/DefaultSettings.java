// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** The WebView settings a browser page gets. */
public class DefaultSettings {
    public void apply(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(100);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
