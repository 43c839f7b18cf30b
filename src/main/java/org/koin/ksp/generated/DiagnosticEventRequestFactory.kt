/*
 * Builds a GetDiagnosticEventRequest from the unqualified GetSharedDataTimestamps in the Koin
 * scope. If that definition is absent, resolution fails before the constructor runs.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object DiagnosticEventRequestFactory : Lambda<GetDiagnosticEventRequest>(2), Function2<Scope, ParametersHolder, GetDiagnosticEventRequest> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): GetDiagnosticEventRequest {
      return GetDiagnosticEventRequest(p1.get(GetSharedDataTimestamps::class, null) as GetSharedDataTimestamps)
   }
}
