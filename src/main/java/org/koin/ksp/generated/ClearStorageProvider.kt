package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.clearStorage
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Uses neither scope nor parameters and delegates straight to clearStorage().
 */
public object ClearStorageProvider : DefinitionFunction {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): ExposedFunction =
			clearStorage()
}
