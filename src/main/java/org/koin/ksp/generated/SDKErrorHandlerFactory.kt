package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import app.gdpr.model.StringValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * The only factory here that asks for a CoroutineDispatcher, and that lookup carries a name.
 */
public object SDKErrorHandlerFactory :
    Lambda<SDKErrorHandler>(2),
    DefinitionFunction<Scope, DefinitionParameters, SDKErrorHandler> {
    /**
     * StringValue("io_dispatcher") as the third argument sets the dispatcher lookup apart; the
     * other three lookups pass null there.
     */
    override fun invoke(scoped: Scope, it: DefinitionParameters): SDKErrorHandler = SDKErrorHandler(
        scoped.b(null, CoroutineDispatcher::class, StringValue("io_dispatcher")),
            scoped.b(null, AlternativeFlowReader::class, null),
            scoped.b(null, SendDiagnosticEvent::class, null),
            scoped.b(null, SDKMetricsSender::class, null))
}
