// Stand-in for the Unity Ads SDK's AndroidStaticDeviceInfoDataSource (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.data.datasource

class AndroidStaticDeviceInfoDataSource(
    val context: android.content.Context,
    val byteStringDataSource: com.unity3d.ads.core.data.datasource.ByteStringDataSource,
    val byteStringDataSource2: com.unity3d.ads.core.data.datasource.ByteStringDataSource,
    val byteStringDataSource3: com.unity3d.ads.core.data.datasource.ByteStringDataSource,
    val analyticsDataSource: com.unity3d.ads.core.data.datasource.AnalyticsDataSource,
)
