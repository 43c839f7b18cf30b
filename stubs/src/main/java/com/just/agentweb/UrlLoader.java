// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

import android.webkit.WebView;
import java.util.Map;

/** Loads addresses into the WebView with the extra headers of their origin. */
public class UrlLoader {
    public WebView webView;
    /** The extra headers kept per origin. */
    public Object headers;

    public void loadUrl(String url, Map<String, String> extraHeaders) {
        if (url == null || webView == null) {
            return;
        }
        webView.loadUrl(url, extraHeaders);
    }
}
