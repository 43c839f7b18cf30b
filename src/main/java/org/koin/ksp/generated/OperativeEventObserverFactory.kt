package org.koin.ksp.generated

import org.koin.core.qualifier.StringQualifier
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object OperativeEventObserverFactory : Function2<Scope, ParametersHolder, OperativeEventObserver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OperativeEventObserver {
        // Five positional arguments in constructor order. Only the CoroutineDispatcher is
        // requested with a StringQualifier, "default_dispatcher", and the others pass null there.
        // TransactionEventObserverFactory asks for its dispatcher with the same string.
        return OperativeEventObserver(scope.get<GetUniversalRequestForPayLoad>(GetUniversalRequestForPayLoad::class, null), scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, StringQualifier("default_dispatcher")), scope.get<OperativeEventRepository>(OperativeEventRepository::class, null), scope.get<UniversalRequestDataSource>(UniversalRequestDataSource::class, null), scope.get<BackgroundWorker>(BackgroundWorker::class, null))
    }
}
