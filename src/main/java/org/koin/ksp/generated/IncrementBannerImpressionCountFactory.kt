package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount
import kotlin.jvm.internal.Lambda
import net.pubnative.lite.sdk.banner.presenter.a_2
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Returns the ExposedFunction that incrementBannerImpressionCount builds over a SessionRepository.
 */
public object IncrementBannerImpressionCountFactory : Lambda<ExposedFunction>(2), DefinitionFunction<Scope, DefinitionParameters, ExposedFunction> {
    /**
     * The strings "$this$scoped" and "it" name this method's own scope and parameters, passed
     * alongside them.
     */
    override fun invoke(scoped: Scope, it: DefinitionParameters): ExposedFunction =
        incrementBannerImpressionCount(
                scoped.b(null, a_2.a(scoped, "\$this\$scoped", it, "it", SessionRepository::class.java), null)
        )
}
