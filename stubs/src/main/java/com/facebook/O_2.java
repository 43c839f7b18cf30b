// Stand-in for Facebook's com.facebook.O_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook;

public class O_2 {
    /** Runs the request: there is no server, so the response holds neither data nor error. */
    public T_2 c() {
        return new T_2();
    }
}
