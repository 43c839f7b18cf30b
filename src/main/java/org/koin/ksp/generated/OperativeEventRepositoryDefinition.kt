/*
 * Returns a new OperativeEventRepository from its no-argument constructor on each invoke, without
 * touching the scope or the definition parameters.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object OperativeEventRepositoryDefinition : (Scope, ParametersHolder) -> OperativeEventRepository {
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder): OperativeEventRepository =
            OperativeEventRepository()
}
