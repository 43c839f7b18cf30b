/*
 * Produces an ExposedFunction from setAllowedPii, fed with the DeviceInfoRepository resolved from
 * the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.setAllowedPii
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Scoped definition of the ExposedFunction returned by setAllowedPii
 */
object SetAllowedPiiFactory : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * The repository comes from its unqualified binding and params goes unused. Whatever
   * setAllowedPii returns is handed back unchanged.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction =
        setAllowedPii(scope.get(DeviceInfoRepository::class, null))
}
