// Stand-in for the Unity Ads SDK's AndroidSessionRepository (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.data.repository

class AndroidSessionRepository(
    val byteStringDataSource: com.unity3d.ads.core.data.datasource.ByteStringDataSource,
    val byteStringDataSource2: com.unity3d.ads.core.data.datasource.ByteStringDataSource,
    val byteStringDataSource3: com.unity3d.ads.core.data.datasource.ByteStringDataSource,
    val byteStringDataSource4: com.unity3d.ads.core.data.datasource.ByteStringDataSource,
    val `NativeConfigurationOuterClass$NativeConfiguration`: gateway.v1.`NativeConfigurationOuterClass$NativeConfiguration`,
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
)
