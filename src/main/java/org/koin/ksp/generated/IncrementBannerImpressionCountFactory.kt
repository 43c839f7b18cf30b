/*
 * Produces an ExposedFunction by passing the scope's SessionRepository to
 * incrementBannerImpressionCount.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object IncrementBannerImpressionCountFactory : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {
    /**
     * The SessionRepository is an unqualified lookup resolved on every call; the parameters are
     * ignored and a new function is returned each time.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): ExposedFunction =
        incrementBannerImpressionCount(
                scoped.get(SessionRepository::class, null)
        )
}
