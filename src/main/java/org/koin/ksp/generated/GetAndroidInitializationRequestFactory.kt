/*
 * Assembles a GetAndroidInitializationRequest from five collaborators resolved from the Koin
 * scope: the payload request builder, client info, the session, device info and legacy user
 * consent.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object GetAndroidInitializationRequestFactory :
    Lambda<GetAndroidInitializationRequest>(2),
    Function2<Scope, ParametersHolder, GetAndroidInitializationRequest> {
    /**
     * All five lookups are unqualified and passed by position, so their order must follow the
     * constructor's parameter order; the parameters are unused and each call builds a new
     * instance.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): GetAndroidInitializationRequest =
        GetAndroidInitializationRequest(
            scoped.get(GetUniversalRequestForPayLoad::class, null),
            scoped.get(GetClientInfo::class, null),
            scoped.get(SessionRepository::class, null),
            scoped.get(DeviceInfoRepository::class, null),
            scoped.get(LegacyUserConsentRepository::class, null)
        )
}
