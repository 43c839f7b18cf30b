// Stand-in for the Unity Ads SDK's top-level providers of com.unity3d.ads.core.domain.exposure (the SDK is not served): only
// those the Koin definitions in org/koin/ksp/generated call. Each gives an inert value of the type asked.
@file:JvmName("UnityExposedFunctions")

package com.unity3d.ads.core.domain.exposure

fun getAdContext(getAndroidAdPlayerContext: com.unity3d.ads.core.domain.GetAndroidAdPlayerContext, adData: com.unity3d.ads.core.data.model.AdData, impressionConfig: com.unity3d.ads.core.data.model.ImpressionConfig, adDataRefreshToken: com.unity3d.ads.core.data.model.AdDataRefreshToken, isOMActivated: com.unity3d.ads.core.domain.om.IsOMActivated, adObject: com.unity3d.ads.core.data.model.AdObject): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

val keysStorage: com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun setStorage(): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

val storage: com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun getAllowedPii(deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun clearStorage(): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun deleteStorage(): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun getDeviceMaxVolume(deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun getDeviceVolume(deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun download(cacheFile: com.unity3d.ads.core.domain.CacheFile, adObject: com.unity3d.ads.core.data.model.AdObject): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun readStorage(): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun getConnectionType(deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun incrementBannerImpressionCount(sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun isFileCached(getIsFileCache: com.unity3d.ads.core.domain.GetIsFileCache): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun markCampaignStateShown(campaignRepository: com.unity3d.ads.core.data.repository.CampaignRepository, adObject: com.unity3d.ads.core.data.model.AdObject): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun omFinishSession(omFinishSession: com.unity3d.ads.core.domain.om.OmFinishSession, adObject: com.unity3d.ads.core.data.model.AdObject): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun omGetData(getOmData: com.unity3d.ads.core.domain.om.GetOmData): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun omImpression(omImpressionOccurred: com.unity3d.ads.core.domain.om.OmImpressionOccurred, adObject: com.unity3d.ads.core.data.model.AdObject): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun omStartSession(androidOmStartSession: com.unity3d.ads.core.domain.om.AndroidOmStartSession, adObject: com.unity3d.ads.core.data.model.AdObject): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun openUrl(handleOpenUrl: com.unity3d.ads.core.domain.HandleOpenUrl): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun getPrivacy(sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun getPrivacyFsm(sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun setPrivacyFsm(sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun refreshAdData(refresh: com.unity3d.ads.core.domain.Refresh, adObject: com.unity3d.ads.core.data.model.AdObject): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun getScreenHeight(deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun getScreenWidth(deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun sendDiagnosticEvent(sendDiagnosticEvent: com.unity3d.ads.core.domain.SendDiagnosticEvent, adObject: com.unity3d.ads.core.data.model.AdObject): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun sendOperativeEvent(getOperativeEventApi: com.unity3d.ads.core.domain.events.GetOperativeEventApi, adObject: com.unity3d.ads.core.data.model.AdObject): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun sendPrivacyUpdateRequest(sendPrivacyUpdateRequest: com.unity3d.ads.core.domain.SendPrivacyUpdateRequest): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun getSessionToken(sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun setAllowedPii(deviceInfoRepository: com.unity3d.ads.core.data.repository.DeviceInfoRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun setPrivacy(sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun updateTrackingToken(adObject: com.unity3d.ads.core.data.model.AdObject): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}

fun writeStorage(): com.unity3d.ads.adplayer.ExposedFunction = object : com.unity3d.ads.adplayer.ExposedFunction {}
