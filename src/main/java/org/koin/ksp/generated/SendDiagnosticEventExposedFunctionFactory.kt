package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.exposure.sendDiagnosticEvent
import kotlin.jvm.internal.Lambda
import net.pubnative.lite.sdk.banner.presenter.a_2
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Combines a SendDiagnosticEvent and an AdObject into one ExposedFunction; only the first lookup
 * goes through a_2.a.
 */
public object SendDiagnosticEventExposedFunctionFactory : Lambda<ExposedFunction>(2),
    DefinitionFunction<Scope, DefinitionParameters, ExposedFunction> {
    /**
     * The AdObject lookup uses the plain class form, while the SendDiagnosticEvent lookup passes
     * both arguments of invoke with their names.
     */
    override fun invoke(
        scoped: Scope,
        it: DefinitionParameters
    ): ExposedFunction =
        sendDiagnosticEvent(
            scoped.b(null, a_2.a(scoped, "\$this\$scoped", it, "it", SendDiagnosticEvent::class.java),
                null), scoped.b(null, AdObject::class, null)
        )
}
