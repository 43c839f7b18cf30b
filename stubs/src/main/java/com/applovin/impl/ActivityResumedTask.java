// Stand-in for an R8 lambda holder parked in AppLovin's package (com.applovin.impl.ActivityResumedTask;
// the SDK is not served) that records a Facebook session resume: the SDK's session logging is not
// rebuilt, so running it does nothing.
package com.applovin.impl;

import android.content.Context;

public class ActivityResumedTask implements Runnable {
    public final Context context;
    public final String activityName;
    public final long time;

    public ActivityResumedTask(Context context, String activityName, long time) {
        this.context = context;
        this.activityName = activityName;
        this.time = time;
    }

    @Override
    public void run() {
    }
}
