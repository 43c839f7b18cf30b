// Stand-in for Google Play services' com.google.android.gms.ads.identifier.AdvertisingIdClient
// (Play services are not served): answers as on a device without Play services, with no
// advertising id and ad tracking limited.
package com.google.android.gms.ads.identifier;

public class AdvertisingIdClient {
    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }

    public static Info getAdvertisingIdInfo(android.content.Context context) {
        return new Info(null, true);
    }
}
