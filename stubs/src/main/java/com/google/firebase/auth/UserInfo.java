// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): no account service is
// reachable, so nobody is signed in.
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
    String getUid();

    String getProviderId();

    String getDisplayName();

    Uri getPhotoUrl();

    String getEmail();

    String getPhoneNumber();

    boolean isEmailVerified();
}
