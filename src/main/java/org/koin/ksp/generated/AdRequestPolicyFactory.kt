/*
 * Creates a GetAdRequestPolicy on each call, giving it the SessionRepository found in the given
 * Koin Scope under no qualifier. If that definition is missing, the lookup throws rather than
 * passing null.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object AdRequestPolicyFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.GetAdRequestPolicy>, Lambda<com.unity3d.ads.core.domain.GetAdRequestPolicy>(2) {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.core.domain.GetAdRequestPolicy = com.unity3d.ads.core.domain.GetAdRequestPolicy(
      scope.get(SessionRepository::class, null),
    )
}
