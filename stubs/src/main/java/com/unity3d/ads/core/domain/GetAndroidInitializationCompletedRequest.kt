// Stand-in for the Unity Ads SDK's GetAndroidInitializationCompletedRequest (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class GetAndroidInitializationCompletedRequest(
    val getUniversalRequestForPayLoad: com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad,
    val deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository,
)
