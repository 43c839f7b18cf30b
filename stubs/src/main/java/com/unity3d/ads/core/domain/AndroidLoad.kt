// Stand-in for the Unity Ads SDK's AndroidLoad (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class AndroidLoad(
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val getAdRequest: com.unity3d.ads.core.domain.GetAdRequest,
    val getAdPlayerConfigRequest: com.unity3d.ads.core.domain.GetAdPlayerConfigRequest,
    val getRequestPolicy: com.unity3d.ads.core.domain.GetRequestPolicy,
    val handleGatewayAdResponse: com.unity3d.ads.core.domain.HandleGatewayAdResponse,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
    val gatewayClient: com.unity3d.ads.gatewayclient.GatewayClient,
    val adRepository: com.unity3d.ads.core.data.repository.AdRepository,
)
