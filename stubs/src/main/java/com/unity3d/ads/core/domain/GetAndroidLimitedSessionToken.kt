// Stand-in for the Unity Ads SDK's GetAndroidLimitedSessionToken (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class GetAndroidLimitedSessionToken(
    val deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
    val mediationRepository: com.unity3d.ads.core.data.repository.MediationRepository,
)
