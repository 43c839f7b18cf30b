// Stand-in for the Unity Ads SDK's AndroidBoldExperimentHandler (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain

class AndroidBoldExperimentHandler(
    val byteStringDataSource: com.unity3d.ads.core.data.datasource.ByteStringDataSource,
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
)
