// Stand-in for the Facebook SDK's PersistedEvents (the SDK is not served): only the members the project's
// files call. The events kept per app id pair.

package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersistedEvents {
    private final HashMap<AccessTokenAppIdPair, List<AppEvent>> events = new HashMap<>();

    public Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>> entrySet() {
        return events.entrySet();
    }
}
