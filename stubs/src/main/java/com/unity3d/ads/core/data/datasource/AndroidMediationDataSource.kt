// Stand-in for the Unity Ads SDK's AndroidMediationDataSource (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.data.datasource

class AndroidMediationDataSource(
    val jsonStorage: com.unity3d.services.core.misc.JsonStorage,
)
