package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

public object SendDiagnosticEventFactory : Lambda<AndroidSendDiagnosticEvent>(2), Function2<Scope, DefinitionParameters, AndroidSendDiagnosticEvent> {
   override operator fun invoke(p1: Scope, p2: DefinitionParameters): AndroidSendDiagnosticEvent {
      // Both arguments go to AndroidSendDiagnosticEvent by position; a failed first cast means the
      // GetDiagnosticEventRequest call never runs.
      return AndroidSendDiagnosticEvent(p1.b(null, DiagnosticEventRepository::class, null) as DiagnosticEventRepository,
         p1.b(null, GetDiagnosticEventRequest::class, null) as GetDiagnosticEventRequest)
   }
}
