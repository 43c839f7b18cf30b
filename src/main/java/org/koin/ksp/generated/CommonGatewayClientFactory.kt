package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Built on HttpClient; SendDiagnosticEvent and SessionRepository are requested the same way as in
 * the other factories here.
 */
public object CommonGatewayClientFactory : Lambda<CommonGatewayClient>(2),
    DefinitionFunction<Scope, DefinitionParameters, CommonGatewayClient> {
    /**
     * Four arguments in constructor order; the DefinitionParameters argument is never read, so
     * anything supplied there has no effect.
     */
    override fun invoke(scoped: Scope, it: DefinitionParameters): CommonGatewayClient =
        CommonGatewayClient(
            scoped.b(null, HttpClient::class, null),
            scoped.b(null, HandleGatewayUniversalResponse::class, null),
            scoped.b(null, SendDiagnosticEvent::class, null),
            scoped.b(null, SessionRepository::class, null)
        )
}
