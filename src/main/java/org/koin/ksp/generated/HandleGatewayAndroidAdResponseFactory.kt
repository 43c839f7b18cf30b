/*
 * Builds a HandleGatewayAndroidAdResponse for Koin from fourteen constructor arguments resolved in
 * the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object HandleGatewayAndroidAdResponseFactory : (Scope, ParametersHolder) -> HandleGatewayAndroidAdResponse {
    /**
     * Only the fourth argument carries a qualifier, the "default_dispatcher" dispatcher; the other
     * thirteen are matched by type, so their order must follow the constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : HandleGatewayAndroidAdResponse = HandleGatewayAndroidAdResponse(scope.get(), scope.get(), scope.get(),
	scope.get<CoroutineDispatcher>(qualifier = org.koin.core.qualifier.StringQualifier("default_dispatcher")),
	scope.get(), scope.get(), scope.get(),
	scope.get(), scope.get(), scope.get(),
	scope.get(), scope.get(), scope.get(), scope.get())
}
