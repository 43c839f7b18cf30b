// Stand-in for the Facebook SDK's com.facebook.b0_2 (the SDK is not served), under the name the project
// calls: only the members the project's files call. b() is the SDK's switch for sending its own crash
// reports, which this stand-in leaves off.
package com.facebook;

public class b0_2 {
    public static boolean b() {
        return false;
    }

    /** One user setting of the SDK. */
    public static final class Setting {
        public void d() {
        }

        public boolean a() {
            return false;
        }
    }

    public static final Setting a = new Setting();
    public static final Setting g = new Setting();
}
