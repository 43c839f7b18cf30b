/*
 * Koin definition that builds an AndroidShow from three dependencies resolved from the scope by
 * type and ignores the call parameters.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.AndroidShow
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object AndroidShowProvider : Function2<Scope, ParametersHolder, AndroidShow> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidShow =
			AndroidShow(
					scope.get(),
					scope.get(),
					scope.get(),
			)
}
