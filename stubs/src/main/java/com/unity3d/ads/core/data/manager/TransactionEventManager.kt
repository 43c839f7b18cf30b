// Stand-in for the Unity Ads SDK's TransactionEventManager (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.data.manager

class TransactionEventManager(
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val storeMonitor: com.unity3d.services.store.StoreMonitor,
    val getTransactionData: com.unity3d.ads.core.domain.events.GetTransactionData,
    val getTransactionRequest: com.unity3d.ads.core.domain.events.GetTransactionRequest,
    val transactionEventRepository: com.unity3d.ads.core.data.repository.TransactionEventRepository,
    val byteStringDataSource: com.unity3d.ads.core.data.datasource.ByteStringDataSource,
)
