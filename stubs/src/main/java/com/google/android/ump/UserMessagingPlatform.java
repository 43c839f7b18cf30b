// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform):
// no network, no form shown; consent answers "obtained", posted on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final StandInConsentInformation INFORMATION = new StandInConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        // Always succeeds; the form's show sets OBTAINED and reports dismissal without displaying
        // anything.
        MAIN.post(() -> onSuccess.onConsentFormLoadSuccess((activity, onDismissed) -> {
            INFORMATION.status = ConsentInformation.ConsentStatus.OBTAINED;
            MAIN.post(() -> onDismissed.onConsentFormDismissed(null));
        }));
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        volatile int status = ConsentStatus.UNKNOWN;

        @Override
        public int getConsentStatus() {
            return status;
        }

        /** The answer is known without asking, so there is no form to show. */
        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public boolean canRequestAds() {
            return status == ConsentStatus.OBTAINED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // Ignores its arguments and sets OBTAINED with no request; the real SDK asks its
            // server and can report REQUIRED or fail.
            MAIN.post(() -> {
                status = ConsentStatus.OBTAINED;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public void reset() {
            status = ConsentStatus.UNKNOWN;
        }
    }
}
