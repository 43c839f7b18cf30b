package org.koin.ksp.generated

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

public object WebViewClientErrorDiagnosticsFactory : Lambda<AndroidSendWebViewClientErrorDiagnostics>(2), Function2<Scope, DefinitionParameters, AndroidSendWebViewClientErrorDiagnostics> {
   override operator fun invoke(p1: Scope, p2: DefinitionParameters): AndroidSendWebViewClientErrorDiagnostics {
      // Passes SendDiagnosticEvent::class rather than AndroidSendDiagnosticEvent, the type
      // SendDiagnosticEventFactory returns; the cast accepts any SendDiagnosticEvent.
      return AndroidSendWebViewClientErrorDiagnostics(p1.b(null, SendDiagnosticEvent::class, null) as SendDiagnosticEvent)
   }
}
