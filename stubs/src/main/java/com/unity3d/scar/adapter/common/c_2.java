// Stand-in for the Unity Ads SCAR adapter (the SDK is not served), under the obfuscated name the
// project's files call: the adapter listener; errors are logged, as the SDK that would receive them is not rebuilt.
package com.unity3d.scar.adapter.common;

public class c_2 {
    public void handleError(a_2 error) {
        android.util.Log.w("ScarAdapter", String.valueOf(error));
    }
}
