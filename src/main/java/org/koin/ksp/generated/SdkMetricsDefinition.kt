/*
 * Obtains an SDKMetricsSender by calling sdkMetrics with no arguments on the KoinModule given at
 * construction; nothing is resolved from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public class SdkMetricsDefinition(
    private val moduleInstance: KoinModule,
) : (Scope, ParametersHolder) -> SDKMetricsSender {
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder): SDKMetricsSender = moduleInstance.sdkMetrics(
        
    )
}
