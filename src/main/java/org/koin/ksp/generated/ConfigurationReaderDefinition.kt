/*
 * Builds a new ConfigurationReader on each call using its no-argument constructor, so neither the
 * scope nor the parameters are read.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ConfigurationReaderDefinition : Function2<Scope, ParametersHolder, ConfigurationReader> {
    override fun invoke(_scope: Scope, params: ParametersHolder) = ConfigurationReader(
    )
}
