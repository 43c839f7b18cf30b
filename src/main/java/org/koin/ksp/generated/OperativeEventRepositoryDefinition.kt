package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Stateless object with no dependencies. Each invoke builds a new OperativeEventRepository.
 */
public object OperativeEventRepositoryDefinition : (Scope, DefinitionParameters) -> OperativeEventRepository {
    public override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): OperativeEventRepository =
            OperativeEventRepository()
}
