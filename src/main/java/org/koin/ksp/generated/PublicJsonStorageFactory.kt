/*
 * Hands Koin the JsonStorage returned by the KoinModule's publicJsonStorage(), and reads neither
 * scope nor parameters.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class PublicJsonStorageFactory(private val  moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, JsonStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JsonStorage {
        // This result has the same type as the private one, and only the module method differs.
        return moduleInstance.publicJsonStorage()
    }
}
