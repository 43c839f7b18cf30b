/*
 * Koin factory that constructs AndroidRemoteCacheDataSource around the scope's unqualified
 * HttpClient binding.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RemoteCacheDataSourceDefinition : Function2<Scope, ParametersHolder, AndroidRemoteCacheDataSource> {
  /**
   * The scope supplies the HttpClient and resolution parameters are ignored, so callers cannot
   * pass a different client here.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): AndroidRemoteCacheDataSource
      = AndroidRemoteCacheDataSource(_scope.get(HttpClient::class, null) as HttpClient)
}
