/*
 * Koin factory that builds an ExposedFunction through omImpression from the scope's
 * OmImpressionOccurred and AdObject bindings.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omImpression
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object OmImpressionDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * Argument order is OmImpressionOccurred and then AdObject, matching omImpression; without an
   * AdObject in the scope the lookup fails.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): ExposedFunction =
      omImpression(_scope.get(OmImpressionOccurred::class, null) as OmImpressionOccurred,_scope.get(AdObject::class, null) as AdObject)
}
