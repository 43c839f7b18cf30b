/*
 * Builds a SendPrivacyUpdateRequest from a GetPrivacyUpdateRequest, a GetRequestPolicy and a
 * GatewayClient taken from the Koin scope and passed in that order to its constructor.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

public object SendPrivacyUpdateRequestDefinition : (Scope, ParametersHolder) -> SendPrivacyUpdateRequest {
    /**
     * The policy is requested with "other_req"; other definitions ask for the same class with
     * "ad_req" and "init_req", so changing this label silently binds a different policy instance.
     */
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder): SendPrivacyUpdateRequest =
            SendPrivacyUpdateRequest(
        scope.get(
                                    com.unity3d.ads.core.domain.GetPrivacyUpdateRequest::class,
                                    null
                                ) as com.unity3d.ads.core.domain.GetPrivacyUpdateRequest, 
        scope.get(
                                    com.unity3d.ads.core.domain.GetRequestPolicy::class,
                                    StringQualifier("other_req")
                                ) as com.unity3d.ads.core.domain.GetRequestPolicy, 
        scope.get(
                                    com.unity3d.ads.gatewayclient.GatewayClient::class,
                                    null
                                ) as com.unity3d.ads.gatewayclient.GatewayClient)
}
