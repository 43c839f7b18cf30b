// Stand-in for the Facebook SDK's com.facebook.internal.p_2 (the SDK is not served), under the name the
// project calls: the base of its dialogs, holding the activity and the request code; a subclass gives
// its mode handlers (c) and builds its call (a).
package com.facebook.internal;

import android.app.Activity;

import java.util.List;

public abstract class p_2 {
    public final int d;
    private final Activity activity;

    public p_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.d = requestCode;
    }

    public Activity b() {
        return activity;
    }

    public abstract List<?> c();

    public abstract a_2 a();
}
