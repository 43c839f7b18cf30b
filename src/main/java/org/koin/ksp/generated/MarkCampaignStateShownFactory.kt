package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.exposure.markCampaignStateShown
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Scoped definition of the ExposedFunction returned by markCampaignStateShown
 */
object MarkCampaignStateShownFactory : Lambda<ExposedFunction>(2), DefinitionFunction<ExposedFunction> {
  /**
   * CampaignRepository and AdObject are requested in that order, matching the parameters of
   * markCampaignStateShown. Both use null as the third argument.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): ExposedFunction =
        markCampaignStateShown(scope.b(null, CampaignRepository::class, null), scope.b(null, AdObject::class, null))
}
