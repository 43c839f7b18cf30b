package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Has no dependencies; both arguments of invoke are ignored and a new instance is built per call.
 */
public object GetAndroidSharedDataTimestampsFactory : Lambda<GetAndroidSharedDataTimestamps>(2),
    DefinitionFunction<Scope, DefinitionParameters, GetAndroidSharedDataTimestamps> {
    override fun invoke(
        scoped: Scope,
        it: DefinitionParameters
    ): GetAndroidSharedDataTimestamps = GetAndroidSharedDataTimestamps()
}
