// Stand-in for the Unity Ads SCAR adapter's signal collector base (the SDK is not served), in the
// package where the project's files name it: the two generateSignal forms its subclass overrides;
// G is the type the subclass passes its dispatch group as.
package provider;

import android.content.Context;

import adtypes.AdType;
import signal.SignalCallback;

public abstract class SignalProviderBase<G> {
    public abstract void generateSignal(Context context, String key, AdType adType, G group, SignalCallback callback);

    public abstract void generateSignal(Context context, AdType adType, G group, SignalCallback callback);
}
