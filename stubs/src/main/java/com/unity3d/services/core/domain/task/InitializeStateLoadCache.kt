// Stand-in for the Unity Ads SDK's InitializeStateLoadCache (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.services.core.domain.task

class InitializeStateLoadCache(
    val iSDKDispatchers: com.unity3d.services.core.domain.ISDKDispatchers,
)
