// Stand-in for Play In-App Review (com.google.android.play:review): no Play Store; a review request
// gives a ReviewInfo and the flow completes at once without showing anything (as the real API
// tells nothing of what the user did).
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
