// Stand-in for the Unity Ads SDK's InitializeOMAndroidSDK (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain.om

class InitializeOMAndroidSDK(
    val context: android.content.Context,
    val sendDiagnosticEvent: com.unity3d.ads.core.domain.SendDiagnosticEvent,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
    val openMeasurementRepository: com.unity3d.ads.core.data.repository.OpenMeasurementRepository,
)
