/*
 * Produces the ExposedFunction from setPrivacy, backed by the unqualified SessionRepository from
 * the supplied Koin Scope. getPrivacy in PrivacyExposedFunctionFactory receives the same type.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.setPrivacy
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object SetPrivacyExposedFunctionFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.adplayer.ExposedFunction>, Lambda<com.unity3d.ads.adplayer.ExposedFunction>(2) {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.adplayer.ExposedFunction = setPrivacy(
      scope.get(SessionRepository::class, null),
    )
}
