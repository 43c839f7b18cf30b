/*
 * Produces the ExposedFunction returned by getAllowedPii, feeding it the unqualified
 * DeviceInfoRepository from the supplied Koin Scope. As an object it holds no state, and every
 * call queries the scope again.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getAllowedPii
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object AllowedPiiExposedFunctionFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.adplayer.ExposedFunction>, Lambda<com.unity3d.ads.adplayer.ExposedFunction>(2) {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.adplayer.ExposedFunction = getAllowedPii(
      scope.get(DeviceInfoRepository::class, null),
    )
}
