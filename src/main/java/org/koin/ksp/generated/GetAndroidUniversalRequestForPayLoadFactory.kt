/*
 * Builds a GetAndroidUniversalRequestForPayLoad for Koin around the GetUniversalRequestSharedData
 * that the calling scope resolves.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object GetAndroidUniversalRequestForPayLoadFactory :
    Lambda<GetAndroidUniversalRequestForPayLoad>(2),
    Function2<Scope, ParametersHolder, GetAndroidUniversalRequestForPayLoad> {
    /**
     * The single dependency is an unqualified lookup; the parameters are never read, and each call
     * constructs a new instance.
     */
    override fun invoke(
        scoped: Scope,
        it: ParametersHolder
    ): GetAndroidUniversalRequestForPayLoad =
        GetAndroidUniversalRequestForPayLoad(
            scoped.get(
                GetUniversalRequestSharedData::class, null
            ))
}
