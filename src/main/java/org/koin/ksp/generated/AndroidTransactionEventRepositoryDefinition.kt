package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Stateless object with no dependencies.
 */
public object AndroidTransactionEventRepositoryDefinition : (Scope, DefinitionParameters) -> AndroidTransactionEventRepository {
    /**
     * Each call builds a new AndroidTransactionEventRepository. Nothing is read from scope.
     */
    public override fun invoke(scope: Scope, definitionParameters: DefinitionParameters):
            AndroidTransactionEventRepository =
            AndroidTransactionEventRepository()
}
