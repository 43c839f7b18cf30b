// Stand-in for the Unity Ads SDK's UniversalRequestEventSender (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain.events

class UniversalRequestEventSender(
    val gatewayClient: com.unity3d.ads.gatewayclient.GatewayClient,
    val handleGatewayEventResponse: com.unity3d.ads.core.domain.events.HandleGatewayEventResponse,
)
