package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object AdViewerKeysStorageFactory : DefinitionFunction<Scope, DefinitionParameters, ExposedFunction> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExposedFunction {
        // Returns the package-level keysStorage value as it is; nothing is constructed when invoke
        // runs.
        return com.unity3d.ads.core.domain.exposure.keysStorage
    }
}
