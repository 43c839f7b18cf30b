// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

/** Holds two values (kind 29: the WebView that goes back and the Back interceptor). */
public class PairBox {
    public final int kind;
    public Object first;
    public Object second;

    public PairBox(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
