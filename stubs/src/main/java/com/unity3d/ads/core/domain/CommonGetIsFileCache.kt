// Stand-in for the Unity Ads SDK's CommonGetIsFileCache (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class CommonGetIsFileCache(
    val cacheRepository: com.unity3d.ads.core.data.repository.CacheRepository,
    val sendDiagnosticEvent: com.unity3d.ads.core.domain.SendDiagnosticEvent,
)
