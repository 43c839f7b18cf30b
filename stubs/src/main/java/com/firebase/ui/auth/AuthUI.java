// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): no sign-in screen; the sign-in
// flow answers at once that it was cancelled (not signed in).
package com.firebase.ui.auth;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    public static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.providers";
    public static final String EXTRA_LOGO = "com.firebase.ui.auth.logo";

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class IdpConfig {
        private final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        public static final class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }

        public static final class FacebookBuilder {
            public IdpConfig build() {
                return new IdpConfig("facebook.com");
            }
        }
    }

    public static final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();
        private int logo;

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            this.providers.clear();
            this.providers.addAll(providers);
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Unlike FirebaseUI, whose built intent starts its own sign-in activity, this stub returns
         * an intent with no target, carrying only the provider ids and the logo as extras.
         */
        public Intent build() {
            ArrayList<String> ids = new ArrayList<>();
            for (IdpConfig config : providers) {
                ids.add(config.getProviderId());
            }
            return new Intent().putStringArrayListExtra(EXTRA_PROVIDERS, ids).putExtra(EXTRA_LOGO, logo);
        }
    }
}
