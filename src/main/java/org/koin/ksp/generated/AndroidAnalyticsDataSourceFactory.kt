/*
 * Gives Koin a definition function, as a singleton object, that builds an
 * AndroidAnalyticsDataSource.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for AndroidAnalyticsDataSource with all required parameters
 */
object AndroidAnalyticsDataSourceFactory : Lambda<AndroidAnalyticsDataSource>(2), Function2<Scope, ParametersHolder, AndroidAnalyticsDataSource> {
  /**
   * The scope and params go unread, and each call constructs a new instance with no arguments.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): AndroidAnalyticsDataSource = 
        AndroidAnalyticsDataSource()
  
}
