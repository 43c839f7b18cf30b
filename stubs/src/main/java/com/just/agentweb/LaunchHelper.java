// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import java.util.Map;

/** Readies a built browser: settings, clients and the page's Java objects go onto its WebView. */
public class LaunchHelper {
    public boolean isReady;
    public Object target;

    @SuppressLint("JavascriptInterface")
    public void ready() {
        AgentWeb web = (AgentWeb) target;
        WebView webView = web.webCreator.webView;
        if (webView == null) {
            return;
        }
        if (web.webSettings != null) {
            web.webSettings.apply(webView);
        }
        if (web.webClientEnabled && web.webViewClient != null) {
            webView.setWebViewClient(web.webViewClient);
        }
        if (web.webChromeClient != null) {
            webView.setWebChromeClient(web.webChromeClient);
        }
        if (web.javaObjects != null) {
            for (Map.Entry<String, Object> entry : web.javaObjects.entrySet()) {
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
        }
        isReady = true;
    }
}
