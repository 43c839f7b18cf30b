/*
 * Creates a GatewayStoreExceptionHandler through its empty constructor and reads nothing from the
 * scope or the parameters.
 */
package org.koin.ksp.generated

import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object GatewayStoreExceptionHandlerFactory : (Scope, ParametersHolder) -> GatewayStoreExceptionHandler {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GatewayStoreExceptionHandler = GatewayStoreExceptionHandler(
    )
}
