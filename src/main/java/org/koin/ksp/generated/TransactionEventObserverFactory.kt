package org.koin.ksp.generated

import org.koin.core.qualifier.StringQualifier
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TransactionEventObserverFactory : Function2<Scope, ParametersHolder, TransactionEventObserver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransactionEventObserver {
        // Six positional arguments in constructor order. Three of them carry a StringQualifier: the
        // dispatcher "default_dispatcher", the request policy "other_req" and the byte-string
        // source "iap_transaction.pb". Keep each string paired with its type when reordering.
        return TransactionEventObserver(scope.get<GetUniversalRequestForPayLoad>(GetUniversalRequestForPayLoad::class, null), scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, StringQualifier("default_dispatcher")), scope.get<TransactionEventRepository>(TransactionEventRepository::class, null), scope.get<GatewayClient>(GatewayClient::class, null), scope.get<GetRequestPolicy>(GetRequestPolicy::class, StringQualifier("other_req")), scope.get<ByteStringDataSource>(ByteStringDataSource::class, StringQualifier("iap_transaction.pb")))
    }
}
