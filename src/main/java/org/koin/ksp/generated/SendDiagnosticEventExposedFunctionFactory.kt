package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.exposure.sendDiagnosticEvent
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Combines a SendDiagnosticEvent and an AdObject into one ExposedFunction.
 */
public object SendDiagnosticEventExposedFunctionFactory : Lambda<ExposedFunction>(2),
    Function2<Scope, ParametersHolder, ExposedFunction> {
    /**
     * Both lookups are keyed by class alone, with no qualifier.
     */
    override fun invoke(
        scoped: Scope,
        it: ParametersHolder
    ): ExposedFunction =
        sendDiagnosticEvent(
            scoped.get(SendDiagnosticEvent::class,
                null), scoped.get(AdObject::class, null)
        )
}
