/*
 * Builds an AndroidSendDiagnosticEvent from the unqualified DiagnosticEventRepository and
 * GetDiagnosticEventRequest in the Koin scope. If GetDiagnosticEventRequest is bound to
 * DiagnosticEventRequestFactory, resolving this object also resolves GetSharedDataTimestamps.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object SendDiagnosticEventFactory : Lambda<AndroidSendDiagnosticEvent>(2), Function2<Scope, ParametersHolder, AndroidSendDiagnosticEvent> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): AndroidSendDiagnosticEvent {
      return AndroidSendDiagnosticEvent(p1.get(DiagnosticEventRepository::class, null) as DiagnosticEventRepository,
         p1.get(GetDiagnosticEventRequest::class, null) as GetDiagnosticEventRequest)
   }
}
