// Stand-in for the Unity Ads SDK's InitializeAndroidBoldSDK (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class InitializeAndroidBoldSDK(
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val initializeOMSDK: com.unity3d.ads.core.domain.om.InitializeOMSDK,
    val getInitializationRequest: com.unity3d.ads.core.domain.GetInitializationRequest,
    val getRequestPolicy: com.unity3d.ads.core.domain.GetRequestPolicy,
    val clearCache: com.unity3d.ads.core.domain.ClearCache,
    val handleGatewayInitializationResponse: com.unity3d.ads.core.domain.HandleGatewayInitializationResponse,
    val gatewayClient: com.unity3d.ads.gatewayclient.GatewayClient,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
    val eventObservers: com.unity3d.ads.core.domain.events.EventObservers,
    val triggerInitializeListener: com.unity3d.ads.core.domain.TriggerInitializeListener,
    val sendDiagnosticEvent: com.unity3d.ads.core.domain.SendDiagnosticEvent,
    val diagnosticEventRepository: com.unity3d.ads.core.data.repository.DiagnosticEventRepository,
    val storageManager: com.unity3d.ads.core.data.manager.StorageManager,
    val configurationReader: com.unity3d.services.core.configuration.ConfigurationReader,
    val sDKPropertiesManager: com.unity3d.ads.core.data.manager.SDKPropertiesManager,
)
