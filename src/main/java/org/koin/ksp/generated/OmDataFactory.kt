package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import org.koin.core.scope.Scope
import function.DefinitionFunction
import parameter.DefinitionParameters
import kotlin.jvm.internal.Lambda

/**
 * The only input is OpenMeasurementRepository, the same one IsOmActivatedFactory uses.
 */
public object OmDataFactory : DefinitionFunction<Scope, DefinitionParameters, com.unity3d.ads.core.domain.om.CommonGetOmData>, Lambda<com.unity3d.ads.core.domain.om.CommonGetOmData>(2) {
  /**
   * parameters is never read; each call builds a new CommonGetOmData.
   */
  public override operator fun invoke(scope: Scope, parameters: DefinitionParameters):
      com.unity3d.ads.core.domain.om.CommonGetOmData = com.unity3d.ads.core.domain.om.CommonGetOmData(
      scope.b(null, OpenMeasurementRepository::class, null),
    )
}
