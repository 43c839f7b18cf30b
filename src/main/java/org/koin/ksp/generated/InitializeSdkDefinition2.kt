/*
 * Builds InitializeAndroidBoldSDK from fifteen scope lookups, passed by position into its
 * constructor, and ignores params. Kotlin evaluates arguments left to right, so the lookups run in
 * the listed order and all finish before the constructor runs. Most dependencies are use cases,
 * repositories or managers resolved by type alone.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

/**
 * Only argument order ties each lookup to its constructor parameter. Adding or reordering a
 * constructor parameter means changing this list to match, because a wrong position fails to
 * compile only when the types differ. If the scope lacks any binding, the first missing lookup in
 * the list throws and the later ones are never requested.
 */
object InitializeSdkDefinition2 : Function2<Scope, ParametersHolder, InitializeAndroidBoldSDK> {
    /**
     * Only two lookups carry qualifiers: CoroutineDispatcher as "default_dispatcher" and GetRequestPolicy as
     * "init_req". Every other dependency is taken from its unqualified binding.
     */
    override fun invoke(_scope: Scope, params: ParametersHolder) = InitializeAndroidBoldSDK(
        _scope.get(CoroutineDispatcher::class, StringQualifier("default_dispatcher")),
        _scope.get(InitializeOMSDK::class, null),
        _scope.get(GetInitializationRequest::class, null),
        _scope.get(GetRequestPolicy::class, StringQualifier("init_req")),
        _scope.get(ClearCache::class, null),
        _scope.get(HandleGatewayInitializationResponse::class, null),
        _scope.get(GatewayClient::class, null),
        _scope.get(SessionRepository::class, null),
        _scope.get(EventObservers::class, null),
        _scope.get(TriggerInitializeListener::class, null),
        _scope.get(SendDiagnosticEvent::class, null),
        _scope.get(DiagnosticEventRepository::class, null),
        _scope.get(StorageManager::class, null),
        _scope.get(ConfigurationReader::class, null),
        _scope.get(SDKPropertiesManager::class, null),
    )
}
