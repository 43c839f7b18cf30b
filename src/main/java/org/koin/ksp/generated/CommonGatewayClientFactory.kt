/*
 * Builds a CommonGatewayClient for Koin from four dependencies resolved out of the calling scope:
 * an HttpClient, a gateway-response handler, a diagnostic-event sender and the SessionRepository.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Stateless singleton; the dependencies are resolved inside invoke, so each call builds a new
 * client from whatever the scope provides at that moment.
 */
public object CommonGatewayClientFactory : Lambda<CommonGatewayClient>(2),
    Function2<Scope, ParametersHolder, CommonGatewayClient> {
    /**
     * Four arguments in constructor order; the ParametersHolder argument is never read, so
     * anything supplied there has no effect.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): CommonGatewayClient =
        CommonGatewayClient(
            scoped.get(HttpClient::class, null),
            scoped.get(HandleGatewayUniversalResponse::class, null),
            scoped.get(SendDiagnosticEvent::class, null),
            scoped.get(SessionRepository::class, null)
        )
}
