// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** The frame around the WebView; it shows the error layout over the page when loading fails. */
public class WebLayout extends FrameLayout {
    public LayoutUiController uiController;
    public int errorViewId = -1;
    public int errorLayoutRes;
    public View errorView;

    public WebLayout(Context context) {
        super(context);
    }

    /** Puts the error layout over the page (once). */
    public void showError() {
        if (errorView == null) {
            if (errorLayoutRes == 0) {
                return;
            }
            errorView = LayoutInflater.from(getContext()).inflate(errorLayoutRes, this, false);
            addView(errorView);
        }
        errorView.setVisibility(VISIBLE);
        errorView.bringToFront();
    }
}
