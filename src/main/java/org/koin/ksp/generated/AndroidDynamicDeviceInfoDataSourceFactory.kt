package org.koin.ksp.generated

import definition.DefinitionFunction
import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Factory for AndroidDynamicDeviceInfoDataSource with all required parameters
 */
object AndroidDynamicDeviceInfoDataSourceFactory : Lambda<AndroidDynamicDeviceInfoDataSource>(2), DefinitionFunction<AndroidDynamicDeviceInfoDataSource> {
  /**
   * Context comes first and LifecycleDataSource second, matching the constructor. Context is
   * requested with a null third argument, as in InitializeOMAndroidSdkFactory and
   * BackgroundWorkerFactory.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): AndroidDynamicDeviceInfoDataSource = 
        AndroidDynamicDeviceInfoDataSource(
            scope.b(null, Context::class, null),
            scope.b(null, LifecycleDataSource::class, null)
        )
  
}
