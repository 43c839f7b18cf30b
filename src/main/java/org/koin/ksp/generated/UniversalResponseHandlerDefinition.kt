/*
 * Builds the Android gateway universal response handler from the session and device info
 * repositories. It passes them by position and ignores params.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Both lookups are unqualified, so each repository must have a single binding for its type in the
 * resolving scope.
 */
object UniversalResponseHandlerDefinition : Function2<Scope, ParametersHolder, HandleAndroidGatewayUniversalResponse> {
    override fun invoke(_scope: Scope, params: ParametersHolder) = HandleAndroidGatewayUniversalResponse(
        _scope.get(SessionRepository::class, null),
        _scope.get(DeviceInfoRepository::class, null),
    )
}
