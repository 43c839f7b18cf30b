package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Needs five collaborators; SessionRepository and DeviceInfoRepository are requested the same way
 * by other factories here.
 */
public object GetAndroidInitializationRequestFactory :
    Lambda<GetAndroidInitializationRequest>(2),
    DefinitionFunction<Scope, DefinitionParameters, GetAndroidInitializationRequest> {
    /**
     * Arguments follow the constructor's parameter order; all five lookups pass null in the first
     * and third positions, and the parameters go unused.
     */
    override fun invoke(scoped: Scope, it: DefinitionParameters): GetAndroidInitializationRequest =
        GetAndroidInitializationRequest(
            scoped.b(null, GetUniversalRequestForPayLoad::class, null),
            scoped.b(null, GetClientInfo::class, null),
            scoped.b(null, SessionRepository::class, null),
            scoped.b(null, DeviceInfoRepository::class, null),
            scoped.b(null, LegacyUserConsentRepository::class, null)
        )
}
