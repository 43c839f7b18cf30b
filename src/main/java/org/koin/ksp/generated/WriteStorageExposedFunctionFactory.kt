package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.writeStorage
import org.koin.core.scope.Scope
import v5.a_2

/**
 * writeStorage takes no arguments, so nothing is looked up from the scope.
 */
public object WriteStorageExposedFunctionFactory : (Scope, a_2) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: a_2): ExposedFunction = writeStorage(
    )
}
