package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.core.domain.AndroidShow
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

public object AndroidShowProvider : DefinitionFunction {
	/**
	 * Each of the three AndroidShow arguments is resolved from the scope by type.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): AndroidShow =
			AndroidShow(
					scope.get(),
					scope.get(),
					scope.get(),
			)
}
