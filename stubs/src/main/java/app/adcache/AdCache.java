// Stand-in for an ad SDK's loaded-ad cache (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the map of loaded ads by request key.
package app.adcache;

import app.adstore.LoadedAd;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCache {
    public final Map<String, LoadedAd> loadedAds = new ConcurrentHashMap<>();
}
