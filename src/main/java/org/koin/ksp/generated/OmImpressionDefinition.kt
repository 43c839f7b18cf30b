package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omImpression
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import org.koin.core.scope.Scope
import v5.DefinitionParameters

object OmImpressionDefinition : Function2<Scope, DefinitionParameters, ExposedFunction> {
  /**
   * Both the OmImpressionOccurred and the AdObject come from the scope. A null for either fails
   * its non-null cast.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): ExposedFunction =
      omImpression(_scope.b(null,
        OmImpressionOccurred::class, null) as OmImpressionOccurred,_scope.b(null,
        AdObject::class, null) as AdObject)
}
