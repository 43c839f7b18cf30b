package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Has the same result type as PublicJsonStorageFactory. Only the KoinModule method differs: here
 * it is privateJsonStorage().
 */
class PrivateJsonStorageFactory(private val  moduleInstance: KoinModule) : DefinitionFunction<Scope, DefinitionParameters, JsonStorage> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): JsonStorage {
        return moduleInstance.privateJsonStorage()
    }
}
