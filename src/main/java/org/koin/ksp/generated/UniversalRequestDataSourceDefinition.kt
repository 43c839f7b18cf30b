/*
 * Koin factory that wraps the DataStore bound under the "universal_request.pb" qualifier in a
 * UniversalRequestDataSource.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

object UniversalRequestDataSourceDefinition : Function2<Scope, ParametersHolder, UniversalRequestDataSource> {
  /**
   * The lookup key is the raw DataStore class plus this qualifier, so the string alone picks the
   * store.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): UniversalRequestDataSource =
      UniversalRequestDataSource(_scope.get(DataStore::class, StringQualifier("universal_request.pb")))
}
