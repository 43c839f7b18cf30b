/*
 * Builds the handler for the Android gateway initialization response from four scope lookups,
 * passed by position in the constructor's order. Each call resolves its dependencies again from
 * the scope it is given and ignores params.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

/**
 * As an object it holds no state, so one instance serves every resolution. If any of the four
 * lookups has no matching binding, Koin's get fails and no handler is built.
 */
object InitResponseHandlerDefinition : Function2<Scope, ParametersHolder, HandleAndroidGatewayInitializationResponse> {
    /**
     * Only the CoroutineScope lookup carries a qualifier, "init_scope"; the other three dependencies are
     * taken unqualified.
     */
    override fun invoke(_scope: Scope, params: ParametersHolder) = HandleAndroidGatewayInitializationResponse(
        _scope.get(TransactionEventManager::class, null),
        _scope.get(TriggerInitializationCompletedRequest::class, null),
        _scope.get(SessionRepository::class, null),
        _scope.get(CoroutineScope::class, StringQualifier("init_scope")),
    )
}
