package org.koin.ksp.generated

import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import org.koin.core.scope.Scope
import v5.a_2

/**
 * No dependencies; each call returns a new GatewayStoreExceptionHandler.
 */
public object GatewayStoreExceptionHandlerFactory : (Scope, a_2) -> GatewayStoreExceptionHandler {
    override fun invoke(scope: Scope, parameters: a_2): GatewayStoreExceptionHandler = GatewayStoreExceptionHandler(
    )
}
