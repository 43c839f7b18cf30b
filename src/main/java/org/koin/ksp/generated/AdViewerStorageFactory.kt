/*
 * Supplies Koin with the ExposedFunction held in the exposure package's storage property, read
 * without a call.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AdViewerStorageFactory : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // Scope and parameters go unused.
        return com.unity3d.ads.core.domain.exposure.storage
    }
}
