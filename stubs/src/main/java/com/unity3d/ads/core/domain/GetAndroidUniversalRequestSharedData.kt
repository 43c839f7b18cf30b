// Stand-in for the Unity Ads SDK's GetAndroidUniversalRequestSharedData (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class GetAndroidUniversalRequestSharedData(
    val getSharedDataTimestamps: com.unity3d.ads.core.domain.GetSharedDataTimestamps,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
    val deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository,
    val getLimitedSessionToken: com.unity3d.ads.core.domain.GetLimitedSessionToken,
    val developerConsentRepository: com.unity3d.ads.core.data.repository.DeveloperConsentRepository,
)
