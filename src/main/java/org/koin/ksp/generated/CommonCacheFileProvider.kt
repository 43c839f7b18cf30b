package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.core.domain.CommonCacheFile
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

public object CommonCacheFileProvider : DefinitionFunction {
	/**
	 * Both constructor arguments are looked up in the scope by type.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonCacheFile =
			CommonCacheFile(
					scope.get(),
					scope.get(),
			)
}
