package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidLoad
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

/**
 * Stateless object. Each invoke builds a new AndroidLoad from eight values taken from scope.
 */
public object AndroidLoadFactory : (Scope, ParametersHolder) -> AndroidLoad {
    /**
     * The order must match the AndroidLoad constructor. Two lookups carry labels:
     * "default_dispatcher" for CoroutineDispatcher and "ad_req" for GetRequestPolicy. The same classes are asked
     * for elsewhere with "main_dispatcher", "io_dispatcher", "other_req" and "init_req". Editing a
     * label here therefore requests a different instance, and the compiler does not catch it. A
     * failed cast throws ClassCastException before AndroidLoad is constructed.
     */
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder): AndroidLoad =
            AndroidLoad(
        scope.get(
                                    CoroutineDispatcher::class,
                                    StringQualifier("default_dispatcher")
                                ) as kotlinx.coroutines.CoroutineDispatcher, 
        scope.get(
                                    com.unity3d.ads.core.domain.GetAdRequest::class,
                                    null
                                ) as com.unity3d.ads.core.domain.GetAdRequest, 
        scope.get(
                                    com.unity3d.ads.core.domain.GetAdPlayerConfigRequest::class,
                                    null
                                ) as com.unity3d.ads.core.domain.GetAdPlayerConfigRequest, 
        scope.get(
                                    com.unity3d.ads.core.domain.GetRequestPolicy::class,
                                    StringQualifier("ad_req")
                                ) as com.unity3d.ads.core.domain.GetRequestPolicy, 
        scope.get(
                                    com.unity3d.ads.core.domain.HandleGatewayAdResponse::class,
                                    null
                                ) as com.unity3d.ads.core.domain.HandleGatewayAdResponse, 
        scope.get(
                                    com.unity3d.ads.core.data.repository.SessionRepository::class,
                                    null
                                ) as com.unity3d.ads.core.data.repository.SessionRepository, 
        scope.get(
                                    com.unity3d.ads.gatewayclient.GatewayClient::class,
                                    null
                                ) as com.unity3d.ads.gatewayclient.GatewayClient, 
        scope.get(
                                    AdRepository::class,
                                    null
                                ) as AdRepository)
}
