/*
 * Koin definition that builds a GetOperativeEventRequest from four dependencies, each resolved
 * from the scope by its constructor parameter type. The call parameters go unused.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object GetOperativeEventRequestProvider : Function2<Scope, ParametersHolder, GetOperativeEventRequest> {
	override fun invoke(scope: Scope, parameters: ParametersHolder):
			GetOperativeEventRequest = GetOperativeEventRequest(
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
			)
}
