/*
 * Produces an ExposedFunction by handing the scope's SendPrivacyUpdateRequest to
 * sendPrivacyUpdateRequest.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.exposure.sendPrivacyUpdateRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Stateless singleton; the dependency is an unqualified lookup made on each call, and the
 * parameters are not read.
 */
public object SendPrivacyUpdateExposedFunctionFactory :
    Lambda<ExposedFunction>(2),
    Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(scoped: Scope, it: ParametersHolder): ExposedFunction = sendPrivacyUpdateRequest(scoped.get(SendPrivacyUpdateRequest::class, null))
}
