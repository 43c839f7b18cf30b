// Stand-in for the Unity Ads SDK's AndroidOmImpressionOccurred (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain.om

class AndroidOmImpressionOccurred(
    val openMeasurementRepository: com.unity3d.ads.core.data.repository.OpenMeasurementRepository,
    val sendDiagnosticEvent: com.unity3d.ads.core.domain.SendDiagnosticEvent,
)
