// Stand-in for the Facebook SDK's com.facebook.w_2 (the SDK is not served), under the name the project
// calls: the SDK's exception.
package com.facebook;

public class w_2 extends RuntimeException {
    public w_2(String message) {
        super(message);
    }

    public w_2(String message, Throwable cause) {
        super(message, cause);
    }
}
