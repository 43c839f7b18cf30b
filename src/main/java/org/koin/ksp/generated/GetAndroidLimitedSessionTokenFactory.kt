package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Combines the device, session and mediation repositories into one GetAndroidLimitedSessionToken.
 */
public object GetAndroidLimitedSessionTokenFactory :
    Lambda<GetAndroidLimitedSessionToken>(2),
    DefinitionFunction<Scope, DefinitionParameters, GetAndroidLimitedSessionToken> {
    /**
     * Arguments go in constructor order: DeviceInfoRepository, SessionRepository,
     * MediationRepository; the definition parameters are unused.
     */
    override fun invoke(scoped: Scope, it: DefinitionParameters): GetAndroidLimitedSessionToken =
        GetAndroidLimitedSessionToken(
            scoped.b(null, DeviceInfoRepository::class, null),
            scoped.b(null, SessionRepository::class, null),
            scoped.b(null, MediationRepository::class, null)
        )
}
