// Stand-in for the Facebook SDK's com.facebook.appevents.i_2 (the SDK is not served), under the name the
// project calls: one app event, of which the project reads the name.
package com.facebook.appevents;

public class i_2 {
    private final String name;

    public i_2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
