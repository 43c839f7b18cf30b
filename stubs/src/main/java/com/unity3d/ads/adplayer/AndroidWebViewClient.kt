// Stand-in for the Unity Ads SDK's AndroidWebViewClient (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.adplayer

class AndroidWebViewClient(
    val getWebViewCacheAssetLoader: com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader,
    val getAdAssetLoader: com.unity3d.ads.adplayer.GetAdAssetLoader,
    val getCachedAsset: com.unity3d.ads.core.domain.GetCachedAsset,
)
