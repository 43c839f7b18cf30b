/*
 * Resolves the unqualified SessionRepository and passes it to GetOtherRequestPolicy. The
 * ParametersHolder argument is unused, so parameters given at injection time are dropped.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object OtherRequestPolicyFactory : (Scope, ParametersHolder) -> GetOtherRequestPolicy {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetOtherRequestPolicy = GetOtherRequestPolicy(
        scope.get(SessionRepository::class, null) as SessionRepository,
    )
}
