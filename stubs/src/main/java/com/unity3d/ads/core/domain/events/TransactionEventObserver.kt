// Stand-in for the Unity Ads SDK's TransactionEventObserver (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from.
package com.unity3d.ads.core.domain.events

class TransactionEventObserver(
    val getUniversalRequestForPayLoad: com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad,
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val transactionEventRepository: com.unity3d.ads.core.data.repository.TransactionEventRepository,
    val gatewayClient: com.unity3d.ads.gatewayclient.GatewayClient,
    val getRequestPolicy: com.unity3d.ads.core.domain.GetRequestPolicy,
    val byteStringDataSource: com.unity3d.ads.core.data.datasource.ByteStringDataSource,
)
