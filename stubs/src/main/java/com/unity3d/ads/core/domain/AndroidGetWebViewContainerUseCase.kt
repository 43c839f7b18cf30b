// Stand-in for the Unity Ads SDK's AndroidGetWebViewContainerUseCase (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class AndroidGetWebViewContainerUseCase(
    val context: android.content.Context,
    val androidWebViewClient: com.unity3d.ads.adplayer.AndroidWebViewClient,
    val sendWebViewClientErrorDiagnostics: com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics,
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val coroutineDispatcher2: kotlinx.coroutines.CoroutineDispatcher,
)
