/*
 * Koin factory that turns the scope's DeviceInfoRepository into an ExposedFunction by passing it
 * to getDeviceVolume.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getDeviceVolume
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DeviceVolumeDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * Each invocation resolves the repository again and calls getDeviceVolume again; parameters are
   * unused.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): ExposedFunction =
      getDeviceVolume(_scope.get(DeviceInfoRepository::class, null) as DeviceInfoRepository)
}
