// Stand-in for the Unity Ads SDK's CommonGatewayClient (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.gatewayclient

class CommonGatewayClient(
    val httpClient: com.unity3d.services.core.network.core.HttpClient,
    val handleGatewayUniversalResponse: com.unity3d.ads.core.domain.HandleGatewayUniversalResponse,
    val sendDiagnosticEvent: com.unity3d.ads.core.domain.SendDiagnosticEvent,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
)
