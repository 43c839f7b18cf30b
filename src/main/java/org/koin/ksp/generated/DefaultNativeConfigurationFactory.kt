package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.services.core.di.KoinModule
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class DefaultNativeConfigurationFactory(private val  moduleInstance: KoinModule) : DefinitionFunction<Scope, DefinitionParameters, NativeConfiguration> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NativeConfiguration {
        // Delegates to the KoinModule it holds. Nothing is taken from scope to build this
        // configuration.
        return moduleInstance.defaultNativeConfiguration()
    }
}
