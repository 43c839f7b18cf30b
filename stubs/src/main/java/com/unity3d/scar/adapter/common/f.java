// Stand-in for the Unity Ads SCAR adapter (the SDK is not served), under the obfuscated name the
// project's files call: the ad event handler type, held only.
package com.unity3d.scar.adapter.common;

public interface f {
}
