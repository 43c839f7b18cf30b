package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.exposure.download
import kotlin.jvm.internal.Lambda
import net.pubnative.lite.sdk.banner.presenter.a_2
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Pairs a CacheFile with an AdObject to form the download ExposedFunction.
 */
public object DownloadExposedFunctionFactory : Lambda<ExposedFunction>(2),
    DefinitionFunction<Scope, DefinitionParameters, ExposedFunction> {
    /**
     * Only the CacheFile lookup passes through a_2.a; the AdObject lookup uses the class directly,
     * with null on both sides.
     */
    override fun invoke(
        scoped: Scope,
        it: DefinitionParameters
    ): ExposedFunction =
        download(scoped.b(null, a_2.a(scoped, "\$this\$scoped", it, "it", CacheFile::class.java),
            null), scoped.b(null, AdObject::class, null))
}
