/*
 * Supplies Koin with the ExposedFunction that the exposure package's setStorage() returns, calling
 * it each time invoke runs.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AdViewerSetStorageFactory : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // Unlike keysStorage and storage, this is a function call.
        return com.unity3d.ads.core.domain.exposure.setStorage()
    }
}
