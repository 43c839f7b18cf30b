package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.services.ads.token.InMemoryTokenStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * No dependencies; each invoke call constructs a new, separate InMemoryTokenStorage.
 */
public object InMemoryTokenStorageFactory : Lambda<InMemoryTokenStorage>(2),
    DefinitionFunction<Scope, DefinitionParameters, InMemoryTokenStorage> {
    override fun invoke(
        scoped: Scope,
        it: DefinitionParameters
    ): InMemoryTokenStorage = InMemoryTokenStorage()
}
