/*
 * Koin factory that wraps the DataStore bound under "webview_config.pb" in a
 * WebviewConfigurationDataSource.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

object WebviewConfigurationDataSourceDefinition : Function2<Scope, ParametersHolder, WebviewConfigurationDataSource> {
  /**
   * Only the qualifier tells this DataStore apart from other DataStore bindings, such as the one
   * under "universal_request.pb".
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): WebviewConfigurationDataSource
      = WebviewConfigurationDataSource(_scope.get(DataStore::class, StringQualifier("webview_config.pb")))
}
