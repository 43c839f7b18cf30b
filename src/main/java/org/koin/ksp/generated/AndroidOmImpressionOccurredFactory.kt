/*
 * Builds an AndroidOmImpressionOccurred from the OpenMeasurementRepository and SendDiagnosticEvent
 * registered without a qualifier in the Koin Scope given to invoke. AndroidOmStartSessionFactory
 * takes the same two dependencies in the same order.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object AndroidOmImpressionOccurredFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred>, Lambda<com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred>(2) {
  /**
   * Values are passed by position, so their order must match the constructor's parameter order.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred = com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred(
      scope.get(OpenMeasurementRepository::class, null),
      scope.get(SendDiagnosticEvent::class, null),
    )
}
