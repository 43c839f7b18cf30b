/*
 * Builds a CommonGetOmData around the unqualified OpenMeasurementRepository taken from the
 * supplied Koin Scope. Koin throws if no such definition exists.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object OmDataFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.om.CommonGetOmData>, Lambda<com.unity3d.ads.core.domain.om.CommonGetOmData>(2) {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.core.domain.om.CommonGetOmData = com.unity3d.ads.core.domain.om.CommonGetOmData(
      scope.get(OpenMeasurementRepository::class, null),
    )
}
