// Stand-in for Explorestack IAB's VastActivityListener (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the callbacks it calls.
package com.explorestack.iab.vast;

import app.click.ClickCallback;
import app.error.ShowError;
import app.vast.VastRequest;
import com.explorestack.iab.vast.activity.VastActivity;

public interface VastActivityListener {
    void onVastClick(VastActivity activity, VastRequest request, ClickCallback callback, String url);

    void onVastComplete(VastActivity activity, VastRequest request);

    void onVastShowFailed(VastRequest request, ShowError error);

    void onVastShown(VastActivity activity, VastRequest request);
}
