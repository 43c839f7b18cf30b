/*
 * Wires GetLatestWebViewConfiguration to the WebviewConfigurationDataSource found in the scope
 * under the default qualifier. If no such binding exists, the lookup throws and no instance is
 * created.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object LatestWebViewConfigurationFactory : (Scope, ParametersHolder) -> GetLatestWebViewConfiguration {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLatestWebViewConfiguration = GetLatestWebViewConfiguration(
        scope.get(WebviewConfigurationDataSource::class, null) as WebviewConfigurationDataSource,
    )
}
