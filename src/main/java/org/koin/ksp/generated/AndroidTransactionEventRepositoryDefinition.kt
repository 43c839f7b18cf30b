/*
 * Builds an AndroidTransactionEventRepository with its no-argument constructor each time Koin
 * invokes this definition, reading nothing from the scope or the passed parameters.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object AndroidTransactionEventRepositoryDefinition : (Scope, ParametersHolder) -> AndroidTransactionEventRepository {
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder):
            AndroidTransactionEventRepository =
            AndroidTransactionEventRepository()
}
