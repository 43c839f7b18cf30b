package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Delegates to the KoinModule it was created with. PrivateJsonStorageFactory yields the same
 * JsonStorage type through privateJsonStorage().
 */
class PublicJsonStorageFactory(private val  moduleInstance: KoinModule) : DefinitionFunction<Scope, DefinitionParameters, JsonStorage> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): JsonStorage {
        return moduleInstance.publicJsonStorage()
    }
}
