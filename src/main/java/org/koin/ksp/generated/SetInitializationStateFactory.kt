/*
 * Constructs a CommonSetInitializationState with the SessionRepository that the given Koin Scope
 * holds under no qualifier. The object stores nothing, so each call performs the lookup and builds
 * a fresh instance.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object SetInitializationStateFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.CommonSetInitializationState>, Lambda<com.unity3d.ads.core.domain.CommonSetInitializationState>(2) {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.core.domain.CommonSetInitializationState = com.unity3d.ads.core.domain.CommonSetInitializationState(
      scope.get(SessionRepository::class, null),
    )
}
