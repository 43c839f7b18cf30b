package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

public object HandleGatewayAndroidEventResponseProvider : DefinitionFunction {
	/**
	 * Has no dependencies, so scope and parameters are ignored and a fresh instance is built.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters):
			HandleGatewayAndroidEventResponse = HandleGatewayAndroidEventResponse()
}
