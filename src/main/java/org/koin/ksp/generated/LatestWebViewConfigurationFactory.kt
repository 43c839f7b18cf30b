package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import org.koin.core.scope.Scope
import v5.a_2

/**
 * Builds a new GetLatestWebViewConfiguration per call; any other type in place of
 * WebviewConfigurationDataSource fails the cast with ClassCastException.
 */
public object LatestWebViewConfigurationFactory : (Scope, a_2) -> GetLatestWebViewConfiguration {
    override fun invoke(scope: Scope, parameters: a_2): GetLatestWebViewConfiguration = GetLatestWebViewConfiguration(
        scope.b(null, WebviewConfigurationDataSource::class, null) as WebviewConfigurationDataSource,
    )
}
