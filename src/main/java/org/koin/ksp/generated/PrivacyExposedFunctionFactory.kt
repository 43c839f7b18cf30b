/*
 * Returns the ExposedFunction made by getPrivacy from the SessionRepository resolved without a
 * qualifier from the Koin Scope. SetPrivacyExposedFunctionFactory passes the same repository type
 * to setPrivacy.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getPrivacy
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object PrivacyExposedFunctionFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.adplayer.ExposedFunction>, Lambda<com.unity3d.ads.adplayer.ExposedFunction>(2) {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.adplayer.ExposedFunction = getPrivacy(
      scope.get(SessionRepository::class, null),
    )
}
