// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform):
// no network, no form shown; consent answers "obtained", posted on the main looper.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
