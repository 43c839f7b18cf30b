// Stand-in for the Unity Ads SDK's AndroidDeviceInfoRepository (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.data.repository

class AndroidDeviceInfoRepository(
    val staticDeviceInfoDataSource: com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource,
    val dynamicDeviceInfoDataSource: com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource,
    val privacyDeviceInfoDataSource: com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource,
)
