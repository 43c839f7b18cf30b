// Stand-in for the Unity Ads SDK's GetAndroidAdDataRefreshRequest (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class GetAndroidAdDataRefreshRequest(
    val getUniversalRequestForPayLoad: com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
    val deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository,
    val campaignRepository: com.unity3d.ads.core.data.repository.CampaignRepository,
)
