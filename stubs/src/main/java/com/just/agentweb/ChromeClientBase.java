// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

import android.webkit.WebChromeClient;

/** The chrome client the browser's own client builds on. */
public class ChromeClientBase extends WebChromeClient {
}
