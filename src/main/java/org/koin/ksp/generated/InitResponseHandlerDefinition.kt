package org.koin.ksp.generated

import Q4.DefinitionFunction
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import kotlinx.coroutines.I_2
import org.koin.core.scope.Scope
import v5.DefinitionParameters
import app.gdpr.model.NamedQualifier

/**
 * Builds HandleAndroidGatewayInitializationResponse from four scope lookups. The arguments are
 * positional, so they must stay in the constructor's parameter order.
 */
object InitResponseHandlerDefinition : DefinitionFunction<Scope, DefinitionParameters, HandleAndroidGatewayInitializationResponse> {
    /**
     * Only the I_2 lookup carries a qualifier, "init_scope"; the other three dependencies are
     * taken unqualified.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = HandleAndroidGatewayInitializationResponse(
        _scope.b(null, TransactionEventManager::class, null),
        _scope.b(null, TriggerInitializationCompletedRequest::class, null),
        _scope.b(null, SessionRepository::class, null),
        _scope.b(null, I_2::class, NamedQualifier("init_scope")),
    )
}
