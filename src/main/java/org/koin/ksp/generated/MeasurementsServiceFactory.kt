/*
 * Builds a MeasurementsService for Koin by resolving an Android Context and ISDKDispatchers from
 * the scope and passing them to the KoinModule's measurementService().
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class MeasurementsServiceFactory(private val  moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, MeasurementsService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MeasurementsService {
        // Both are unqualified lookups, and the argument order, Context then dispatchers, follows
        // measurementService's parameters.
        return moduleInstance.measurementService(scope.get<Context>(Context::class, null), scope.get<ISDKDispatchers>(ISDKDispatchers::class, null))
    }
}
