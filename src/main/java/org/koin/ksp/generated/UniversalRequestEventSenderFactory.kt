package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.gatewayclient.GatewayClient
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object UniversalRequestEventSenderFactory : DefinitionFunction<Scope, DefinitionParameters, UniversalRequestEventSender> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UniversalRequestEventSender {
        // The gateway client comes first, then the response handler. Neither carries a
        // StringValue, and a new sender is constructed on every call.
        return UniversalRequestEventSender(scope.b<GatewayClient>(null, GatewayClient::class, null), scope.b<HandleGatewayEventResponse>(null, HandleGatewayEventResponse::class, null))
    }
}
