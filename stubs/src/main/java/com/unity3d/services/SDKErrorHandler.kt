// Stand-in for the Unity Ads SDK's SDKErrorHandler (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.services

class SDKErrorHandler(
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val alternativeFlowReader: com.unity3d.ads.core.configuration.AlternativeFlowReader,
    val sendDiagnosticEvent: com.unity3d.ads.core.domain.SendDiagnosticEvent,
    val sDKMetricsSender: com.unity3d.services.core.request.metrics.SDKMetricsSender,
)
