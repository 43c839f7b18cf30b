package org.koin.ksp.generated

import Q4.DefinitionFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import org.koin.core.scope.Scope
import v5.DefinitionParameters

object UniversalResponseHandlerDefinition : DefinitionFunction<Scope, DefinitionParameters, HandleAndroidGatewayUniversalResponse> {
    /**
     * Two unqualified lookups are passed positionally, SessionRepository first and
     * DeviceInfoRepository second, to match the constructor's parameter order.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = HandleAndroidGatewayUniversalResponse(
        _scope.b(null, SessionRepository::class, null),
        _scope.b(null, DeviceInfoRepository::class, null),
    )
}
