/*
 * Koin definition that creates a new HandleGatewayAndroidEventResponse with its no-argument
 * constructor on each call, so it needs nothing from the scope or the parameters.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object HandleGatewayAndroidEventResponseProvider : Function2<Scope, ParametersHolder, HandleGatewayAndroidEventResponse> {
	override fun invoke(scope: Scope, parameters: ParametersHolder):
			HandleGatewayAndroidEventResponse = HandleGatewayAndroidEventResponse()
}
