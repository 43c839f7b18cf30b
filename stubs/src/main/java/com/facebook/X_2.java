// Stand-in for the Facebook SDK's com.facebook.X_2 (the Profile companion and its profile manager) (the SDK is not served), under the name the project calls: only
// the members the project's files call: the profile manager keeps the current profile it is
// given; its cache has no preferences open, as the stand-in holds no context.
package com.facebook;

import android.content.SharedPreferences;

public class X_2 {
    public static final class Companion {
        private final ProfileManager profileManager = new ProfileManager();

        public ProfileManager getProfileManager() {
            return profileManager;
        }
    }

    /** The profile cache: its preferences, which the stand-in has no context to open. */
    public static final class Cache {
        public SharedPreferences a;
    }

    public static final class ProfileManager {
        public final Cache b = new Cache();
        /** The current profile. */
        public Profile c;

        public void a(Profile profile, boolean save) {
            c = profile;
        }
    }

    public static final Companion d = new Companion();
}
