/*
 * Creates an AndroidOmStartSession, resolving its OpenMeasurementRepository and
 * SendDiagnosticEvent from the Koin Scope it is handed, both without a qualifier.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object AndroidOmStartSessionFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.om.AndroidOmStartSession>, Lambda<com.unity3d.ads.core.domain.om.AndroidOmStartSession>(2) {
  /**
   * The object itself holds nothing, so each call uses whatever the scope returns for those two
   * types at that moment.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.core.domain.om.AndroidOmStartSession = com.unity3d.ads.core.domain.om.AndroidOmStartSession(
      scope.get(OpenMeasurementRepository::class, null),
      scope.get(SendDiagnosticEvent::class, null),
    )
}
