/*
 * Constructs AndroidSendWebViewClientErrorDiagnostics around the SendDiagnosticEvent resolved
 * without a qualifier. The lookup asks for the SendDiagnosticEvent type, so whichever definition
 * is bound to that type is used. If that definition is AndroidSendDiagnosticEvent, it comes from
 * SendDiagnosticEventFactory.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object WebViewClientErrorDiagnosticsFactory : Lambda<AndroidSendWebViewClientErrorDiagnostics>(2), Function2<Scope, ParametersHolder, AndroidSendWebViewClientErrorDiagnostics> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): AndroidSendWebViewClientErrorDiagnostics {
      return AndroidSendWebViewClientErrorDiagnostics(p1.get(SendDiagnosticEvent::class, null) as SendDiagnosticEvent)
   }
}
