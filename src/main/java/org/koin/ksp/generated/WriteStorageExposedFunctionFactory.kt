/*
 * Returns the ExposedFunction produced by calling the top-level writeStorage function with no
 * arguments. The scope and the parameters are not used.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.writeStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object WriteStorageExposedFunctionFactory : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction = writeStorage(
    )
}
