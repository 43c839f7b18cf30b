// Stand-in for the Unity Ads SDK's CommonIsOMActivated (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain.om

class CommonIsOMActivated(
    val openMeasurementRepository: com.unity3d.ads.core.data.repository.OpenMeasurementRepository,
)
