package org.koin.ksp.generated

import functions.DefinitionFunction
import app.gdpr.model.StringValue
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object OperativeEventObserverFactory : DefinitionFunction<Scope, DefinitionParameters, OperativeEventObserver> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OperativeEventObserver {
        // Five positional arguments in constructor order. Only the CoroutineDispatcher is
        // requested with a StringValue, "default_dispatcher", and the others pass null there.
        // TransactionEventObserverFactory asks for its dispatcher with the same string.
        return OperativeEventObserver(scope.b<GetUniversalRequestForPayLoad>(null, GetUniversalRequestForPayLoad::class, null), scope.b<CoroutineDispatcher>(null, CoroutineDispatcher::class, StringValue("default_dispatcher")), scope.b<OperativeEventRepository>(null, OperativeEventRepository::class, null), scope.b<UniversalRequestDataSource>(null, UniversalRequestDataSource::class, null), scope.b<BackgroundWorker>(null, BackgroundWorker::class, null))
    }
}
