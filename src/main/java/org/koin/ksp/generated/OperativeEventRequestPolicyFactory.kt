/*
 * Creates GetOperativeEventRequestPolicy from the unqualified SessionRepository in the scope. It
 * mirrors the init and other request policy factories, which differ only in the class they
 * construct.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object OperativeEventRequestPolicyFactory : (Scope, ParametersHolder) -> GetOperativeEventRequestPolicy {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetOperativeEventRequestPolicy = GetOperativeEventRequestPolicy(
        scope.get(SessionRepository::class, null) as SessionRepository,
    )
}
