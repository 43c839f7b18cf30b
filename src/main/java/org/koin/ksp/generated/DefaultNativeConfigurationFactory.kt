/*
 * Hands Koin the NativeConfiguration produced by the KoinModule's defaultNativeConfiguration(),
 * which does all of the construction.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import gateway.v1.`NativeConfigurationOuterClass$NativeConfiguration` as NativeConfiguration
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Unlike the object factories, this class must be given the module instance when it is created.
 */
class DefaultNativeConfigurationFactory(private val  moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, NativeConfiguration> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NativeConfiguration {
        return moduleInstance.defaultNativeConfiguration()
    }
}
