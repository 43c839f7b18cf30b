// Stand-in for the Unity Ads SDK's LegacyShowUseCase (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class LegacyShowUseCase(
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val show: com.unity3d.ads.core.domain.Show,
    val adRepository: com.unity3d.ads.core.data.repository.AdRepository,
    val sendDiagnosticEvent: com.unity3d.ads.core.domain.SendDiagnosticEvent,
    val getOperativeEventApi: com.unity3d.ads.core.domain.events.GetOperativeEventApi,
    val getInitializationState: com.unity3d.ads.core.domain.GetInitializationState,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
)
