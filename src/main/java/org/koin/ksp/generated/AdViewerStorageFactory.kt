package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object AdViewerStorageFactory : DefinitionFunction<Scope, DefinitionParameters, ExposedFunction> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExposedFunction {
        // Returns the package-level storage property. AdViewerSetStorageFactory instead calls
        // setStorage() on every invoke.
        return com.unity3d.ads.core.domain.exposure.storage
    }
}
