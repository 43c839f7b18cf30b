package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import org.koin.core.scope.Scope
import function.DefinitionFunction
import parameter.DefinitionParameters
import kotlin.jvm.internal.Lambda

/**
 * It is built from OpenMeasurementRepository only, the same input as OmDataFactory.
 */
public object IsOmActivatedFactory : DefinitionFunction<Scope, DefinitionParameters, com.unity3d.ads.core.domain.om.CommonIsOMActivated>, Lambda<com.unity3d.ads.core.domain.om.CommonIsOMActivated>(2) {
  /**
   * parameters is never read.
   */
  public override operator fun invoke(scope: Scope, parameters: DefinitionParameters):
      com.unity3d.ads.core.domain.om.CommonIsOMActivated = com.unity3d.ads.core.domain.om.CommonIsOMActivated(
      scope.b(null, OpenMeasurementRepository::class, null),
    )
}
