package org.koin.ksp.generated

import functions.DefinitionFunction
import android.content.Context
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class MeasurementsServiceFactory(private val  moduleInstance: KoinModule) : DefinitionFunction<Scope, DefinitionParameters, MeasurementsService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MeasurementsService {
        // Context and ISDKDispatchers are taken from scope in that order and passed to
        // measurementService on the KoinModule this factory holds.
        return moduleInstance.measurementService(scope.b<Context>(null, Context::class, null), scope.b<ISDKDispatchers>(null, ISDKDispatchers::class, null))
    }
}
