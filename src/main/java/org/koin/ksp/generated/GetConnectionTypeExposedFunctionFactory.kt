package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getConnectionType
import kotlin.jvm.internal.Lambda
import net.pubnative.lite.sdk.banner.presenter.a_2
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Builds the getConnectionType ExposedFunction from a DeviceInfoRepository.
 */
public object GetConnectionTypeExposedFunctionFactory : Lambda<ExposedFunction>(2),
    DefinitionFunction<Scope, DefinitionParameters, ExposedFunction> {
    /**
     * The scope and parameters are passed to a_2.a along with their own names before the lookup.
     */
    override fun invoke(
        scoped: Scope,
        it: DefinitionParameters
    ): ExposedFunction =
        getConnectionType(
            scoped.b(null, a_2.a(scoped, "\$this\$scoped", it, "it", DeviceInfoRepository::class.java),
                null)
        )
}
