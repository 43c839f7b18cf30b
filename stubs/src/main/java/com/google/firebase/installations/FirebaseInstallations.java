// Stand-in for Firebase (com.google.firebase): nothing leaves the machine. Only the member the
// project's files call, under its obfuscated name; there is no installation id to give.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static Object a(FirebaseInstallations installations) {
        return null;
    }
}
