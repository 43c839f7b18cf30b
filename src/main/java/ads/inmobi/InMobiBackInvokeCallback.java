/*
 * Back-gesture callback shared by two activity types: variant 0 treats the activity as
 * InMobiAdActivity, any other value as FullScreenActivity, and calls that class's static handler.
 * OnBackInvokedCallback exists only from API level 33.
 */
package ads.inmobi;

import android.app.Activity;
import android.window.OnBackInvokedCallback;

import com.inmobi.ads.rendering.InMobiAdActivity;

import io.bidmachine.rendering.ad.fullscreen.FullScreenActivity;

public final class InMobiBackInvokeCallback implements OnBackInvokedCallback {
    // selects which activity type handles the back gesture
    public final int variant;
    public final Activity activity;

    public InMobiBackInvokeCallback(Activity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onBackInvoked() {
        int i = this.variant;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // The activity must match the variant's type, or the cast throws
                // ClassCastException when back is invoked.
                InMobiAdActivity.a((InMobiAdActivity) activity);
                return;
            default:
                FullScreenActivity.a((FullScreenActivity) activity);
                return;
        }
    }
}
