// Stand-in for the Unity Ads SDK's HandleAndroidGatewayInitializationResponse (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class HandleAndroidGatewayInitializationResponse(
    val transactionEventManager: com.unity3d.ads.core.data.manager.TransactionEventManager,
    val triggerInitializationCompletedRequest: com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
)
