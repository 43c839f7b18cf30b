// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): no sign-in screen; the sign-in
// flow answers at once that it was cancelled (not signed in).
package com.firebase.ui.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdpResponse implements Parcelable {
    private final FirebaseUiException error;

    public IdpResponse(FirebaseUiException error) {
        this.error = error;
    }

    public FirebaseUiException getError() {
        return error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(error);
    }

    public static final Creator<IdpResponse> CREATOR = new Creator<IdpResponse>() {
        @Override
        public IdpResponse createFromParcel(Parcel source) {
            return new IdpResponse((FirebaseUiException) source.readSerializable());
        }

        @Override
        public IdpResponse[] newArray(int size) {
            return new IdpResponse[size];
        }
    };
}
