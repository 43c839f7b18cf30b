// Stand-in for the Unity Ads SDK's AndroidRefresh (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class AndroidRefresh(
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val getAdDataRefreshRequest: com.unity3d.ads.core.domain.GetAdDataRefreshRequest,
    val getRequestPolicy: com.unity3d.ads.core.domain.GetRequestPolicy,
    val gatewayClient: com.unity3d.ads.gatewayclient.GatewayClient,
)
