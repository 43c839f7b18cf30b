package org.koin.ksp.generated

import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.exposure.getAdContext
import com.unity3d.ads.core.domain.om.IsOMActivated
import org.koin.core.scope.Scope
import function.DefinitionFunction
import parameter.DefinitionParameters
import kotlin.jvm.internal.Lambda

/**
 * Six inputs are passed in the exact order getAdContext declares them, and model classes such as
 * AdData and AdObject come from scope like any service.
 */
public object AdContextExposedFunctionFactory : DefinitionFunction<Scope, DefinitionParameters, com.unity3d.ads.adplayer.ExposedFunction>, Lambda<com.unity3d.ads.adplayer.ExposedFunction>(2) {
  /**
   * parameters is not consulted; every value comes from scope.b, keyed by its class alone.
   */
  public override operator fun invoke(scope: Scope, parameters: DefinitionParameters):
      com.unity3d.ads.adplayer.ExposedFunction = getAdContext(
      scope.b(null, GetAndroidAdPlayerContext::class, null),
      scope.b(null, AdData::class, null),
      scope.b(null, ImpressionConfig::class, null),
      scope.b(null, AdDataRefreshToken::class, null),
      scope.b(null, IsOMActivated::class, null),
      scope.b(null, AdObject::class, null),
    )
}
