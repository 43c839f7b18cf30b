/*
 * Supplies Koin with a newly constructed GetAndroidSharedDataTimestamps on each call, with no
 * dependencies taken from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Stateless singleton; neither the scope nor the parameters are read.
 */
public object GetAndroidSharedDataTimestampsFactory : Lambda<GetAndroidSharedDataTimestamps>(2),
    Function2<Scope, ParametersHolder, GetAndroidSharedDataTimestamps> {
    override fun invoke(
        scoped: Scope,
        it: ParametersHolder
    ): GetAndroidSharedDataTimestamps = GetAndroidSharedDataTimestamps()
}
