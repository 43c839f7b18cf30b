/*
 * Builds GetInitRequestPolicy from the scope's unqualified SessionRepository. The operative-event
 * and other request policy factories make the same lookup.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object InitRequestPolicyFactory : (Scope, ParametersHolder) -> GetInitRequestPolicy {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetInitRequestPolicy = GetInitRequestPolicy(
        scope.get(SessionRepository::class, null) as SessionRepository,
    )
}
