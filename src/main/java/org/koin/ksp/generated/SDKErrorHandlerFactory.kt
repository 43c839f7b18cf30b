/*
 * Builds an SDKErrorHandler for Koin from a coroutine dispatcher, an AlternativeFlowReader, a
 * diagnostic-event sender and an SDK metrics sender, all resolved from the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import org.koin.core.qualifier.StringQualifier
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The qualified lookup matches only a dispatcher registered under that same qualifier, so an
 * unqualified dispatcher definition does not satisfy it; arguments are positional in constructor
 * order, and the parameters are unused.
 */
public object SDKErrorHandlerFactory :
    Lambda<SDKErrorHandler>(2),
    Function2<Scope, ParametersHolder, SDKErrorHandler> {
    /**
     * StringQualifier("io_dispatcher") as the third argument sets the dispatcher lookup apart; the
     * other three lookups pass null there.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): SDKErrorHandler = SDKErrorHandler(
        scoped.get(CoroutineDispatcher::class, StringQualifier("io_dispatcher")),
            scoped.get(AlternativeFlowReader::class, null),
            scoped.get(SendDiagnosticEvent::class, null),
            scoped.get(SDKMetricsSender::class, null))
}
