package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import org.koin.core.scope.Scope
import v5.DefinitionParameters
import app.gdpr.model.StringValue

object WebviewConfigurationDataSourceDefinition : Function2<Scope, DefinitionParameters, WebviewConfigurationDataSource> {
  /**
   * DataStore is requested with the "webview_config.pb" qualifier. The result is passed to the
   * constructor uncast.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): WebviewConfigurationDataSource
      = WebviewConfigurationDataSource(_scope.b(null, DataStore::class, StringValue("webview_config.pb")))
}
