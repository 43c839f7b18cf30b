/*
 * Hands Koin the JsonStorage returned by the KoinModule's privateJsonStorage(), and resolves
 * nothing from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class PrivateJsonStorageFactory(private val  moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, JsonStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JsonStorage {
        // PublicJsonStorageFactory is the counterpart that calls publicJsonStorage() instead.
        return moduleInstance.privateJsonStorage()
    }
}
