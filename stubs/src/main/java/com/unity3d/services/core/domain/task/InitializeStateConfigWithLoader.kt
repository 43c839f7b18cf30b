// Stand-in for the Unity Ads SDK's InitializeStateConfigWithLoader (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.services.core.domain.task

class InitializeStateConfigWithLoader(
    val iSDKDispatchers: com.unity3d.services.core.domain.ISDKDispatchers,
    val initializeStateNetworkError: com.unity3d.services.core.domain.task.InitializeStateNetworkError,
    val tokenStorage: com.unity3d.services.ads.token.TokenStorage,
    val sDKMetricsSender: com.unity3d.services.core.request.metrics.SDKMetricsSender,
)
