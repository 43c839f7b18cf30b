// Stand-in for Play In-App Review (com.google.android.play:review): no Play Store; a review request
// gives a ReviewInfo and the flow completes at once without showing anything (as the real API
// tells nothing of what the user did).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
