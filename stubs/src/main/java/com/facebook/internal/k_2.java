// Stand-in for the Facebook SDK's com.facebook.internal.k_2 (the SDK is not served), under the name the
// project calls: the registry of activity-result callbacks by request code.
package com.facebook.internal;

import java.util.HashMap;
import java.util.Map;

import callback.RequestCodeCallback;

public class k_2 {
    public static final k_2 b = new k_2();

    private final Map<Integer, RequestCodeCallback> callbacks = new HashMap<>();

    public synchronized void N(int requestCode, RequestCodeCallback callback) {
        if (!callbacks.containsKey(requestCode)) {
            callbacks.put(requestCode, callback);
        }
    }
}
