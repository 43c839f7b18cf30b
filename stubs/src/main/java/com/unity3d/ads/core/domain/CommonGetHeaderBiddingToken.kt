// Stand-in for the Unity Ads SDK's CommonGetHeaderBiddingToken (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class CommonGetHeaderBiddingToken(
    val getByteStringId: com.unity3d.ads.core.domain.GetByteStringId,
    val getClientInfo: com.unity3d.ads.core.domain.GetClientInfo,
    val getSharedDataTimestamps: com.unity3d.ads.core.domain.GetSharedDataTimestamps,
    val deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
    val campaignRepository: com.unity3d.ads.core.data.repository.CampaignRepository,
)
