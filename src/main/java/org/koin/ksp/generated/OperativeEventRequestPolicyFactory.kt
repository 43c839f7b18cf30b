package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import org.koin.core.scope.Scope
import v5.a_2

/**
 * Same wiring as the init and other request policies: one SessionRepository, fetched without a
 * qualifier.
 */
public object OperativeEventRequestPolicyFactory : (Scope, a_2) -> GetOperativeEventRequestPolicy {
    override fun invoke(scope: Scope, parameters: a_2): GetOperativeEventRequestPolicy = GetOperativeEventRequestPolicy(
        scope.b(null, SessionRepository::class, null) as SessionRepository,
    )
}
