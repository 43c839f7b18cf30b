package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.updateTrackingToken
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Scoped definition of the ExposedFunction returned by updateTrackingToken
 */
object UpdateTrackingTokenFactory : Lambda<ExposedFunction>(2), DefinitionFunction<ExposedFunction> {
  /**
   * updateTrackingToken takes just the AdObject. Unlike refreshAdData and markCampaignStateShown,
   * no repository or Refresh is requested.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): ExposedFunction =
        updateTrackingToken(scope.b(null, AdObject::class, null))
}
