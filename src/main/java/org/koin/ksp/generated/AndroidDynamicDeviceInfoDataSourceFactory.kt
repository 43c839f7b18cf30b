/*
 * Builds an AndroidDynamicDeviceInfoDataSource for Koin by taking a Context and a
 * LifecycleDataSource from the calling scope and passing them to its constructor.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for AndroidDynamicDeviceInfoDataSource with all required parameters
 */
object AndroidDynamicDeviceInfoDataSourceFactory : Lambda<AndroidDynamicDeviceInfoDataSource>(2), Function2<Scope, ParametersHolder, AndroidDynamicDeviceInfoDataSource> {
  /**
   * Both lookups pass a null qualifier, so the unqualified bindings are used. Context resolves
   * first, and params is ignored.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): AndroidDynamicDeviceInfoDataSource = 
        AndroidDynamicDeviceInfoDataSource(
            scope.get(Context::class, null),
            scope.get(LifecycleDataSource::class, null)
        )
  
}
