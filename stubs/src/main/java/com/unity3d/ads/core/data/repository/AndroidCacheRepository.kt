// Stand-in for the Unity Ads SDK's AndroidCacheRepository (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.data.repository

class AndroidCacheRepository(
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val cacheDataSource: com.unity3d.ads.core.data.datasource.CacheDataSource,
    val cacheDataSource2: com.unity3d.ads.core.data.datasource.CacheDataSource,
    val context: android.content.Context,
)
