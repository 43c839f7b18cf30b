// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

import android.view.View;
import android.view.ViewGroup;

/** A full-screen video view; Back closes it first. */
public class VideoFullscreenHandler implements VideoHandler, BackInterceptor {
    public View videoView;

    public void hideVideoView() {
        View view = videoView;
        videoView = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
