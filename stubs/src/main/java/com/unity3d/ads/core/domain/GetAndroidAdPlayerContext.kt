// Stand-in for the Unity Ads SDK's GetAndroidAdPlayerContext (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class GetAndroidAdPlayerContext(
    val deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
)
