package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Factory for AndroidAnalyticsDataSource with all required parameters
 */
object AndroidAnalyticsDataSourceFactory : Lambda<AndroidAnalyticsDataSource>(2), DefinitionFunction<AndroidAnalyticsDataSource> {
  /**
   * AndroidAnalyticsDataSource takes no constructor arguments, so nothing is requested from scope
   * here.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): AndroidAnalyticsDataSource = 
        AndroidAnalyticsDataSource()
  
}
