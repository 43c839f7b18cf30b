package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import org.koin.core.scope.Scope
import v5.a_2

/**
 * Stateless singleton; each call builds a new GetInitRequestPolicy from the SessionRepository
 * returned for this scope.
 */
public object InitRequestPolicyFactory : (Scope, a_2) -> GetInitRequestPolicy {
    override fun invoke(scope: Scope, parameters: a_2): GetInitRequestPolicy = GetInitRequestPolicy(
        scope.b(null, SessionRepository::class, null) as SessionRepository,
    )
}
