// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

import android.content.Context;
import android.view.View;

/** The loading bar over the page. */
public class ProgressIndicator extends View {
    public ProgressIndicator(Context context) {
        super(context);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
