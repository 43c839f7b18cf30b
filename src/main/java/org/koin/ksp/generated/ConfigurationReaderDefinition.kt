package org.koin.ksp.generated

import Q4.DefinitionFunction
import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.scope.Scope
import v5.DefinitionParameters

/**
 * Each call to invoke builds a new ConfigurationReader and takes nothing from the scope.
 */
object ConfigurationReaderDefinition : DefinitionFunction<Scope, DefinitionParameters, ConfigurationReader> {
    override fun invoke(_scope: Scope, params: DefinitionParameters) = ConfigurationReader(
    )
}
