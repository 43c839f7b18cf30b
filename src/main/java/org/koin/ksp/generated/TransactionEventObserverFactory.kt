package org.koin.ksp.generated

import functions.DefinitionFunction
import app.gdpr.model.StringValue
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object TransactionEventObserverFactory : DefinitionFunction<Scope, DefinitionParameters, TransactionEventObserver> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TransactionEventObserver {
        // Six positional arguments in constructor order. Three of them carry a StringValue: the
        // dispatcher "default_dispatcher", the request policy "other_req" and the byte-string
        // source "iap_transaction.pb". Keep each string paired with its type when reordering.
        return TransactionEventObserver(scope.b<GetUniversalRequestForPayLoad>(null, GetUniversalRequestForPayLoad::class, null), scope.b<CoroutineDispatcher>(null, CoroutineDispatcher::class, StringValue("default_dispatcher")), scope.b<TransactionEventRepository>(null, TransactionEventRepository::class, null), scope.b<GatewayClient>(null, GatewayClient::class, null), scope.b<GetRequestPolicy>(null, GetRequestPolicy::class, StringValue("other_req")), scope.b<ByteStringDataSource>(null, ByteStringDataSource::class, StringValue("iap_transaction.pb")))
    }
}
