/*
 * Creates a TriggerAndroidInitializationCompletedRequest from a GetInitializationCompletedRequest,
 * a GetRequestPolicy, a GatewayClient and a SendDiagnosticEvent, each resolved from the Koin scope
 * and passed by position to its constructor.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

public object TriggerInitCompletedRequestDefinition :
        (Scope, ParametersHolder) -> TriggerAndroidInitializationCompletedRequest {
    /**
     * Only the policy lookup carries a label, "init_req". SendPrivacyUpdateRequest asks for the
     * same GetRequestPolicy class with "other_req", so the two objects can receive different
     * policy instances, while their unlabelled GatewayClient lookups resolve to the same
     * definition.
     */
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder):
            TriggerAndroidInitializationCompletedRequest = TriggerAndroidInitializationCompletedRequest(
        scope.get(
                                    com.unity3d.ads.core.domain.GetInitializationCompletedRequest::class,
                                    null
                                ) as com.unity3d.ads.core.domain.GetInitializationCompletedRequest, 
        scope.get(
                                    com.unity3d.ads.core.domain.GetRequestPolicy::class,
                                    StringQualifier("init_req")
                                ) as com.unity3d.ads.core.domain.GetRequestPolicy, 
        scope.get(
                                    com.unity3d.ads.gatewayclient.GatewayClient::class,
                                    null
                                ) as com.unity3d.ads.gatewayclient.GatewayClient, 
        scope.get(
                                    com.unity3d.ads.core.domain.SendDiagnosticEvent::class,
                                    null
                                ) as com.unity3d.ads.core.domain.SendDiagnosticEvent)
}
