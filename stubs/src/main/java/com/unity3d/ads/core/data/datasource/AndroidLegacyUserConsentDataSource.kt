// Stand-in for the Unity Ads SDK's AndroidLegacyUserConsentDataSource (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.data.datasource

class AndroidLegacyUserConsentDataSource(
    val flattenerRulesUseCase: com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase,
    val jsonStorage: com.unity3d.services.core.misc.JsonStorage,
)
