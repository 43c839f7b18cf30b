package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import org.koin.core.scope.Scope
import v5.a_2

/**
 * Same wiring as the init and operative-event policies: a single unqualified SessionRepository.
 */
public object OtherRequestPolicyFactory : (Scope, a_2) -> GetOtherRequestPolicy {
    override fun invoke(scope: Scope, parameters: a_2): GetOtherRequestPolicy = GetOtherRequestPolicy(
        scope.b(null, SessionRepository::class, null) as SessionRepository,
    )
}
