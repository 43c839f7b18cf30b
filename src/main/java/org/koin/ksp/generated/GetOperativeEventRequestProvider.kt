package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

public object GetOperativeEventRequestProvider : DefinitionFunction {
	/**
	 * All four constructor arguments come from the scope, and resolution fails if any type is
	 * unregistered.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters):
			GetOperativeEventRequest = GetOperativeEventRequest(
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
			)
}
