// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

import android.app.Activity;
import java.lang.ref.WeakReference;

/** The object the page sees as "agentWeb"; it only holds weak references. */
public class WebRefHolder {
    public WeakReference<AgentWeb> agentWebRef;
    public WeakReference<Activity> activityRef;
}
