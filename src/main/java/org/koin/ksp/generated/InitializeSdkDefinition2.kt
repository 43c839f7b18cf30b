package org.koin.ksp.generated

import Q4.DefinitionFunction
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
import kotlinx.coroutines.E_2
import org.koin.core.scope.Scope
import v5.DefinitionParameters
import app.gdpr.model.NamedQualifier

/**
 * Wires InitializeAndroidBoldSDK from fifteen positional lookups, so the list must follow the
 * constructor's parameter order exactly. Dependencies of the same type would not be caught by the
 * compiler if reordered.
 */
object InitializeSdkDefinition2 : DefinitionFunction<Scope, DefinitionParameters, InitializeAndroidBoldSDK> {
    /**
     * Only two lookups carry qualifiers: E_2 as "default_dispatcher" and GetRequestPolicy as
     * "init_req". Every other dependency is taken from its unqualified binding.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = InitializeAndroidBoldSDK(
        _scope.b(null, E_2::class, NamedQualifier("default_dispatcher")),
        _scope.b(null, InitializeOMSDK::class, null),
        _scope.b(null, GetInitializationRequest::class, null),
        _scope.b(null, GetRequestPolicy::class, NamedQualifier("init_req")),
        _scope.b(null, ClearCache::class, null),
        _scope.b(null, HandleGatewayInitializationResponse::class, null),
        _scope.b(null, GatewayClient::class, null),
        _scope.b(null, SessionRepository::class, null),
        _scope.b(null, EventObservers::class, null),
        _scope.b(null, TriggerInitializeListener::class, null),
        _scope.b(null, SendDiagnosticEvent::class, null),
        _scope.b(null, DiagnosticEventRepository::class, null),
        _scope.b(null, StorageManager::class, null),
        _scope.b(null, ConfigurationReader::class, null),
        _scope.b(null, SDKPropertiesManager::class, null),
    )
}
