/*
 * Creates a CommonAwaitInitialization from the unlabelled SessionRepository found in the Koin
 * scope; if the scope has no matching definition the lookup throws and nothing is built.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.CommonAwaitInitialization
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object CommonAwaitInitializationFactory : (Scope, ParametersHolder) -> CommonAwaitInitialization {
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder): CommonAwaitInitialization =
            CommonAwaitInitialization(
        scope.get(
                                    com.unity3d.ads.core.data.repository.SessionRepository::class,
                                    null
                                ) as com.unity3d.ads.core.data.repository.SessionRepository)
}
