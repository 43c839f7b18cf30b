// Stand-in for the Unity Ads SDK's TriggerAndroidInitializationCompletedRequest (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class TriggerAndroidInitializationCompletedRequest(
    val getInitializationCompletedRequest: com.unity3d.ads.core.domain.GetInitializationCompletedRequest,
    val getRequestPolicy: com.unity3d.ads.core.domain.GetRequestPolicy,
    val gatewayClient: com.unity3d.ads.gatewayclient.GatewayClient,
    val sendDiagnosticEvent: com.unity3d.ads.core.domain.SendDiagnosticEvent,
)
