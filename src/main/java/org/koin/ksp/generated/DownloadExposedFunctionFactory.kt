/*
 * Produces an ExposedFunction by passing a CacheFile and an AdObject, both resolved from the
 * calling scope, to the download function.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.exposure.download
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The AdObject comes from the scope the factory runs in, so the resulting function uses whichever
 * AdObject that scope resolves; the parameters are not read.
 */
public object DownloadExposedFunctionFactory : Lambda<ExposedFunction>(2),
    Function2<Scope, ParametersHolder, ExposedFunction> {
    /**
     * Both lookups are keyed by class alone, with no qualifier.
     */
    override fun invoke(
        scoped: Scope,
        it: ParametersHolder
    ): ExposedFunction =
        download(scoped.get(CacheFile::class,
            null), scoped.get(AdObject::class, null))
}
