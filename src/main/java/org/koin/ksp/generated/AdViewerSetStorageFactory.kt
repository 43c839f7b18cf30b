package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object AdViewerSetStorageFactory : DefinitionFunction<Scope, DefinitionParameters, ExposedFunction> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExposedFunction {
        // setStorage() is called on each invoke, unlike the storage and keysStorage properties,
        // which are only read.
        return com.unity3d.ads.core.domain.exposure.setStorage()
    }
}
