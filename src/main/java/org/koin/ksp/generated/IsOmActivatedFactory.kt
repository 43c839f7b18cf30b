/*
 * Creates a CommonIsOMActivated on each call from the OpenMeasurementRepository registered without
 * a qualifier in the given Koin Scope. OmDataFactory uses the same single dependency for
 * CommonGetOmData.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object IsOmActivatedFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.om.CommonIsOMActivated>, Lambda<com.unity3d.ads.core.domain.om.CommonIsOMActivated>(2) {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.core.domain.om.CommonIsOMActivated = com.unity3d.ads.core.domain.om.CommonIsOMActivated(
      scope.get(OpenMeasurementRepository::class, null),
    )
}
