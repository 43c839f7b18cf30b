package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.scope.Scope
import v5.DefinitionParameters

/**
 * Each call builds a new AndroidRemoteCacheDataSource around the scope's HttpClient, and _params
 * is ignored.
 */
object RemoteCacheDataSourceDefinition : Function2<Scope, DefinitionParameters, AndroidRemoteCacheDataSource> {
  override fun invoke(_scope: Scope, _params: DefinitionParameters): AndroidRemoteCacheDataSource
      = AndroidRemoteCacheDataSource(_scope.b(null, HttpClient::class, null) as HttpClient)
}
