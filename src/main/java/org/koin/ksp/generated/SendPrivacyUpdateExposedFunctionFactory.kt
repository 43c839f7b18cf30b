package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.exposure.sendPrivacyUpdateRequest
import kotlin.jvm.internal.Lambda
import net.pubnative.lite.sdk.banner.presenter.a_2
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Returns the ExposedFunction that sendPrivacyUpdateRequest builds around a
 * SendPrivacyUpdateRequest, not an instance of a class.
 */
public object SendPrivacyUpdateExposedFunctionFactory :
    Lambda<ExposedFunction>(2),
    DefinitionFunction<Scope, DefinitionParameters, ExposedFunction> {
    /**
     * The two strings name this method's scope and parameters, each passed right before its own
     * name.
     */
    override fun invoke(scoped: Scope, it: DefinitionParameters): ExposedFunction = sendPrivacyUpdateRequest(scoped.b(null,
            a_2.a(scoped, "\$this\$scoped", it, "it", SendPrivacyUpdateRequest::class.java), null))
}
