// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform):
// no network, no form shown; consent answers "obtained", posted on the main looper.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);
}
