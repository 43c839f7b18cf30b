/*
 * Produces an ExposedFunction for Koin by handing the scope's CampaignRepository and AdObject to
 * markCampaignStateShown, whose return value becomes the result.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.exposure.markCampaignStateShown
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Scoped definition of the ExposedFunction returned by markCampaignStateShown
 */
object MarkCampaignStateShownFactory : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * The AdObject is resolved without a qualifier from the same scope as the repository, so that
   * scope needs an AdObject binding.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction =
        markCampaignStateShown(scope.get(CampaignRepository::class, null), scope.get(AdObject::class, null))
}
