/*
 * Produces an ExposedFunction by handing the scope's DeviceInfoRepository to getConnectionType.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getConnectionType
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The function returned depends on the DeviceInfoRepository the calling scope resolves at invoke
 * time; the parameters are unused.
 */
public object GetConnectionTypeExposedFunctionFactory : Lambda<ExposedFunction>(2),
    Function2<Scope, ParametersHolder, ExposedFunction> {
    /**
     * The DeviceInfoRepository is looked up by class alone.
     */
    override fun invoke(
        scoped: Scope,
        it: ParametersHolder
    ): ExposedFunction =
        getConnectionType(
            scoped.get(DeviceInfoRepository::class,
                null)
        )
}
