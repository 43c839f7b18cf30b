package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Its single dependency is GetUniversalRequestSharedData; every call builds a new
 * GetAndroidUniversalRequestForPayLoad and ignores the definition parameters.
 */
public object GetAndroidUniversalRequestForPayLoadFactory :
    Lambda<GetAndroidUniversalRequestForPayLoad>(2),
    DefinitionFunction<Scope, DefinitionParameters, GetAndroidUniversalRequestForPayLoad> {
    override fun invoke(
        scoped: Scope,
        it: DefinitionParameters
    ): GetAndroidUniversalRequestForPayLoad =
        GetAndroidUniversalRequestForPayLoad(
            scoped.b(
                null, GetUniversalRequestSharedData::class, null
            ))
}
