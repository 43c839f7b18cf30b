/*
 * Koin definition that builds a CommonCacheFile from two dependencies resolved from the scope by
 * type and ignores the call parameters.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.CommonCacheFile
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object CommonCacheFileProvider : Function2<Scope, ParametersHolder, CommonCacheFile> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): CommonCacheFile =
			CommonCacheFile(
					scope.get(),
					scope.get(),
			)
}
