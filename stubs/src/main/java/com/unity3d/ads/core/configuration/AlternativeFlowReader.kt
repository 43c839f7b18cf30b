// Stand-in for the Unity Ads SDK's AlternativeFlowReader (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.configuration

class AlternativeFlowReader(
    val configurationReader: com.unity3d.services.core.configuration.ConfigurationReader,
    val sessionRepository: com.unity3d.ads.core.data.repository.SessionRepository,
)
