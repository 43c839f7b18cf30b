package org.koin.ksp.generated

import com.unity3d.ads.core.domain.CommonAwaitInitialization
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Stateless object. Each invoke builds a new CommonAwaitInitialization.
 */
public object CommonAwaitInitializationFactory : (Scope, DefinitionParameters) -> CommonAwaitInitialization {
    /**
     * Its only dependency is SessionRepository, requested without a label and cast to that
     * interface.
     */
    public override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): CommonAwaitInitialization =
            CommonAwaitInitialization(
        scope.b(
                                    null,
                                    com.unity3d.ads.core.data.repository.SessionRepository::class,
                                    null
                                ) as com.unity3d.ads.core.data.repository.SessionRepository)
}
