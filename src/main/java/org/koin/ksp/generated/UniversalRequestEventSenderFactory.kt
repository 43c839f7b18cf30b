package org.koin.ksp.generated

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.gatewayclient.GatewayClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object UniversalRequestEventSenderFactory : Function2<Scope, ParametersHolder, UniversalRequestEventSender> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UniversalRequestEventSender {
        // The gateway client comes first, then the response handler. Neither carries a
        // StringQualifier, and a new sender is constructed on every call.
        return UniversalRequestEventSender(scope.get<GatewayClient>(GatewayClient::class, null), scope.get<HandleGatewayEventResponse>(HandleGatewayEventResponse::class, null))
    }
}
