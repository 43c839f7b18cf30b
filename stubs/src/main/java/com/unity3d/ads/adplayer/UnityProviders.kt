// Stand-in for the Unity Ads SDK's top-level providers of com.unity3d.ads.adplayer (the SDK is not served): only
// those the Koin definitions in org/koin/ksp/generated call. Each gives an inert value of the type asked.
@file:JvmName("UnityProviders")

package com.unity3d.ads.adplayer

fun provideGetAdCacheAssetLoader(context: android.content.Context): com.unity3d.ads.adplayer.GetAdAssetLoader = object : com.unity3d.ads.adplayer.GetAdAssetLoader {}

fun provideGetWebViewCacheAssetLoader(context: android.content.Context): com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader = object : com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader {}
