/*
 * Supplies Koin with a newly constructed InMemoryTokenStorage on each call, with no dependencies.
 */
package org.koin.ksp.generated

import com.unity3d.services.ads.token.InMemoryTokenStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Each invoke returns a separate instance; neither the scope nor the parameters are read.
 */
public object InMemoryTokenStorageFactory : Lambda<InMemoryTokenStorage>(2),
    Function2<Scope, ParametersHolder, InMemoryTokenStorage> {
    override fun invoke(
        scoped: Scope,
        it: ParametersHolder
    ): InMemoryTokenStorage = InMemoryTokenStorage()
}
