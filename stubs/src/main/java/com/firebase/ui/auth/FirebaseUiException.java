// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): no sign-in screen; the sign-in
// flow answers at once that it was cancelled (not signed in).
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
