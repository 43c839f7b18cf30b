// Stand-in for Explorestack IAB's VastActivity (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the listener field and the two calls it makes.
package com.explorestack.iab.vast.activity;

import android.app.Activity;

import app.vast.VastRequest;
import com.explorestack.iab.vast.VastActivityListener;

public class VastActivity extends Activity {
    /** The listener the ad's events go to. */
    public VastActivityListener d;

    /** Closes the ad: finishes the activity. */
    public void b(VastRequest request, boolean finish) {
        finish();
    }

    /** Applies the ad's orientation. */
    public void a(int orientation) {
        setRequestedOrientation(orientation);
    }
}
