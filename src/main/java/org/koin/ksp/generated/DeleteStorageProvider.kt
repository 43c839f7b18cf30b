package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.deleteStorage
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Needs nothing from the scope or parameters and returns whatever deleteStorage() yields.
 */
public object DeleteStorageProvider : DefinitionFunction {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): ExposedFunction =
			deleteStorage()
}
