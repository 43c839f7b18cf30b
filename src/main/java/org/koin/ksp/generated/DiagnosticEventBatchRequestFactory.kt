/*
 * Returns a new GetDiagnosticEventBatchRequest on each call without reading the scope or the
 * parameters, so no other definitions have to be registered for it.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object DiagnosticEventBatchRequestFactory : Lambda<GetDiagnosticEventBatchRequest>(2), Function2<Scope, ParametersHolder, GetDiagnosticEventBatchRequest> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): GetDiagnosticEventBatchRequest =
      GetDiagnosticEventBatchRequest()
}
