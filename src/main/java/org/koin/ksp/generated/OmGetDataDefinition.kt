/*
 * Koin factory that hands the scope's unqualified GetOmData to omGetData and returns the
 * ExposedFunction it produces.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.omGetData
import com.unity3d.ads.core.domain.om.GetOmData
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object OmGetDataDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * Parameters are unused.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): ExposedFunction =
      omGetData(_scope.get(GetOmData::class, null) as GetOmData)
}
