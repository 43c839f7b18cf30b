/*
 * Supplies Koin with the ExposedFunction held in the exposure package's keysStorage property.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AdViewerKeysStorageFactory : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // The value is read as a property, not called, and neither scope nor parameters is
        // consulted.
        return com.unity3d.ads.core.domain.exposure.keysStorage
    }
}
