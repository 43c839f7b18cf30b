// Stand-in for Facebook's com.facebook.appevents.cloudbridge.q_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.appevents.cloudbridge;

public class q_2 {
    public static final java.util.Set<Integer> a = new java.util.HashSet<>();
    public static final java.util.Set<Integer> b = new java.util.HashSet<>();
    public static int e;
    private static final java.util.List<Object> retries = new java.util.ArrayList<>();

    public static java.util.List<Object> b() {
        return retries;
    }
}
