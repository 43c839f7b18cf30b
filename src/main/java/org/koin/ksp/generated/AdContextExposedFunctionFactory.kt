/*
 * Builds an ad-context ExposedFunction by resolving six unqualified dependencies from a Koin Scope
 * and passing them to getAdContext. The singleton object keeps no state, so each call looks up
 * every dependency again in the scope it is given.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.exposure.getAdContext
import com.unity3d.ads.core.domain.om.IsOMActivated
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object AdContextExposedFunctionFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.adplayer.ExposedFunction>, Lambda<com.unity3d.ads.adplayer.ExposedFunction>(2) {
  /**
   * Arguments are resolved left to right in getAdContext's parameter order. If any lookup finds no
   * matching definition, Koin throws and the later lookups are never made.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.adplayer.ExposedFunction = getAdContext(
      scope.get(GetAndroidAdPlayerContext::class, null),
      scope.get(AdData::class, null),
      scope.get(ImpressionConfig::class, null),
      scope.get(AdDataRefreshToken::class, null),
      scope.get(IsOMActivated::class, null),
      scope.get(AdObject::class, null),
    )
}
