/*
 * Builds a GetAndroidLimitedSessionToken for Koin from the device-info, session and mediation
 * repositories resolved out of the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object GetAndroidLimitedSessionTokenFactory :
    Lambda<GetAndroidLimitedSessionToken>(2),
    Function2<Scope, ParametersHolder, GetAndroidLimitedSessionToken> {
    /**
     * The three repositories are unqualified lookups passed by position in constructor order; the
     * parameters are ignored and every call returns a new instance.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): GetAndroidLimitedSessionToken =
        GetAndroidLimitedSessionToken(
            scoped.get(DeviceInfoRepository::class, null),
            scoped.get(SessionRepository::class, null),
            scoped.get(MediationRepository::class, null)
        )
}
