// Stand-in for the Unity Ads SDK's InitializeStateLoadWeb (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.services.core.domain.task

class InitializeStateLoadWeb(
    val iSDKDispatchers: com.unity3d.services.core.domain.ISDKDispatchers,
    val initializeStateNetworkError: com.unity3d.services.core.domain.task.InitializeStateNetworkError,
    val httpClient: com.unity3d.services.core.network.core.HttpClient,
)
