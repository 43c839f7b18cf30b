// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

/** How strictly the injected Java objects are checked. */
public enum CheckMode {
    DEFAULT_CHECK,
    STRICT_CHECK
}
