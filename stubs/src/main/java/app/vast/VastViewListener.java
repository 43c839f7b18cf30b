// Stand-in for Explorestack IAB's VastView listener (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the callbacks the merge overrides.
package app.vast;

import app.click.ClickCallback;
import app.error.ShowError;
import com.explorestack.iab.vast.activity.VastView;

public interface VastViewListener {
    void onClick(VastView vastView, VastRequest request, ClickCallback callback, String clickThroughUrl);

    void onComplete(VastView vastView, VastRequest request);

    void onFinish(VastView vastView, VastRequest request, boolean finish);

    void onOrientationRequested(VastView vastView, VastRequest request, int orientation);

    void onShowFailed(VastView vastView, VastRequest request, ShowError error);

    void onShown(VastView vastView, VastRequest request);
}
