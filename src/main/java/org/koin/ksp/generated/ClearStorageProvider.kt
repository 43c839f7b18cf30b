/*
 * Koin definition that returns the ExposedFunction built by clearStorage() and takes nothing from
 * the scope or the parameters.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.clearStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object ClearStorageProvider : Function2<Scope, ParametersHolder, ExposedFunction> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction =
			clearStorage()
}
