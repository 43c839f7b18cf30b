// Stand-in for the Unity Ads SDK's OperativeEventObserver (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain.events

class OperativeEventObserver(
    val getUniversalRequestForPayLoad: com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad,
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val operativeEventRepository: com.unity3d.ads.core.data.repository.OperativeEventRepository,
    val universalRequestDataSource: com.unity3d.ads.core.data.datasource.UniversalRequestDataSource,
    val backgroundWorker: com.unity3d.ads.core.domain.work.BackgroundWorker,
)
