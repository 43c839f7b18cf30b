// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): no account service is
// reachable, so nobody is signed in.
package com.google.firebase.auth;

import java.util.List;

public abstract class FirebaseUser implements UserInfo {
    public abstract List<? extends UserInfo> getProviderData();
}
