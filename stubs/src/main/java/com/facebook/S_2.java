// Stand-in for Facebook's com.facebook.S_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook;

public class S_2 {
    public java.util.ArrayList<Object> f = new java.util.ArrayList<>();
}
