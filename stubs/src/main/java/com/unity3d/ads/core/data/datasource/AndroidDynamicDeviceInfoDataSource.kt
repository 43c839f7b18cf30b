// Stand-in for the Unity Ads SDK's AndroidDynamicDeviceInfoDataSource (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.data.datasource

class AndroidDynamicDeviceInfoDataSource(
    val context: android.content.Context,
    val lifecycleDataSource: com.unity3d.ads.core.data.datasource.LifecycleDataSource,
)
