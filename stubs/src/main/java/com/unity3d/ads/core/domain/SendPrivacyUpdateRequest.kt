// Stand-in for the Unity Ads SDK's SendPrivacyUpdateRequest (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class SendPrivacyUpdateRequest(
    val getPrivacyUpdateRequest: com.unity3d.ads.core.domain.GetPrivacyUpdateRequest,
    val getRequestPolicy: com.unity3d.ads.core.domain.GetRequestPolicy,
    val gatewayClient: com.unity3d.ads.gatewayclient.GatewayClient,
)
