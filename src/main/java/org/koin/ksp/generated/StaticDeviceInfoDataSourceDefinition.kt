/*
 * Koin factory for AndroidStaticDeviceInfoDataSource that draws on five scope bindings: Context,
 * three ByteStringDataSource instances told apart by StringQualifier, and AnalyticsDataSource. The
 * qualified lookups fail unless bindings exist under those exact names.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

/**
 * Context and AnalyticsDataSource are looked up with no qualifier, so each resolves to the default
 * binding of its class.
 */
object StaticDeviceInfoDataSourceDefinition : Function2<Scope, ParametersHolder, AndroidStaticDeviceInfoDataSource> {
  /**
   * Three ByteStringDataSource arguments differ only in their StringQualifier, in the order "idfi.pb",
   * "auid.pb", "glinfo.pb". Reordering them changes which one fills each constructor position.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): AndroidStaticDeviceInfoDataSource
      = AndroidStaticDeviceInfoDataSource(_scope.get(Context::class, null) as
      Context,_scope.get(ByteStringDataSource::class, StringQualifier("idfi.pb")) as
      ByteStringDataSource,_scope.get(ByteStringDataSource::class, StringQualifier("auid.pb"))
      as ByteStringDataSource,_scope.get(ByteStringDataSource::class, StringQualifier("glinfo.pb"))
      as ByteStringDataSource,_scope.get(AnalyticsDataSource::class, null) as AnalyticsDataSource)
}
