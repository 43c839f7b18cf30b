package org.koin.ksp.generated

import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import org.koin.core.scope.Scope
import parameter.DefinitionParameters
import app.gdpr.model.StringValue

/**
 * Stateless object. Each invoke builds a new TriggerAndroidInitializationCompletedRequest.
 */
public object TriggerInitCompletedRequestDefinition :
        (Scope, DefinitionParameters) -> TriggerAndroidInitializationCompletedRequest {
    /**
     * Arguments are positional and must match the constructor order. GetRequestPolicy is requested
     * with the "init_req" label. The other three lookups pass null and rely on class alone. A
     * failed cast throws ClassCastException before construction.
     */
    public override fun invoke(scope: Scope, definitionParameters: DefinitionParameters):
            TriggerAndroidInitializationCompletedRequest = TriggerAndroidInitializationCompletedRequest(
        scope.b(
                                    null,
                                    com.unity3d.ads.core.domain.GetInitializationCompletedRequest::class,
                                    null
                                ) as com.unity3d.ads.core.domain.GetInitializationCompletedRequest, 
        scope.b(
                                    null,
                                    com.unity3d.ads.core.domain.GetRequestPolicy::class,
                                    StringValue("init_req")
                                ) as com.unity3d.ads.core.domain.GetRequestPolicy, 
        scope.b(
                                    null,
                                    com.unity3d.ads.gatewayclient.GatewayClient::class,
                                    null
                                ) as com.unity3d.ads.gatewayclient.GatewayClient, 
        scope.b(
                                    null,
                                    com.unity3d.ads.core.domain.SendDiagnosticEvent::class,
                                    null
                                ) as com.unity3d.ads.core.domain.SendDiagnosticEvent)
}
