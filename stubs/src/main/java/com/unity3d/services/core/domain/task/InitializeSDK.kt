// Stand-in for the Unity Ads SDK's InitializeSDK (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.services.core.domain.task

class InitializeSDK(
    val iSDKDispatchers: com.unity3d.services.core.domain.ISDKDispatchers,
    val configFileFromLocalStorage: com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage,
    val initializeStateReset: com.unity3d.services.core.domain.task.InitializeStateReset,
    val initializeStateError: com.unity3d.services.core.domain.task.InitializeStateError,
    val initializeStateConfig: com.unity3d.services.core.domain.task.InitializeStateConfig,
    val initializeStateCreate: com.unity3d.services.core.domain.task.InitializeStateCreate,
    val initializeStateLoadCache: com.unity3d.services.core.domain.task.InitializeStateLoadCache,
    val initializeStateLoadWeb: com.unity3d.services.core.domain.task.InitializeStateLoadWeb,
    val initializeStateComplete: com.unity3d.services.core.domain.task.InitializeStateComplete,
)
