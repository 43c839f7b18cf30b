package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

class TransactionCoroutineScopeDefinition(private val koinModule: KoinModule) : Function2<Scope, ParametersHolder, CoroutineScope> {
    /**
     * Produces a CoroutineScope through koinModule.transactionCoroutineScope. CoroutineExceptionHandler and Job come from the
     * "sdk" and "public_job" qualifiers, while ISDKDispatchers is unqualified.
     */
    override fun invoke(_scope: Scope, params: ParametersHolder) = koinModule.transactionCoroutineScope(
        _scope.get(ISDKDispatchers::class, null),
        _scope.get(CoroutineExceptionHandler::class, StringQualifier("sdk")),
        _scope.get(Job::class, StringQualifier("public_job")),
    )
}
