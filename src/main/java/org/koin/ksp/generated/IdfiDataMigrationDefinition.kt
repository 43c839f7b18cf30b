/*
 * Koin factory that delegates to the KoinModule instance given at construction, handing its
 * idfiDataMigration the scope's Context to get a DataMigration over ByteStringStore.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataMigration
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import org.koin.core.parameter.ParametersHolder

class IdfiDataMigrationDefinition(
  private val `module`: KoinModule,
) : Function2<Scope, ParametersHolder, DataMigration<ByteStringStore>> {
  /**
   * Needs an unqualified Context binding in the scope.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): DataMigration<ByteStringStore>
      = module.idfiDataMigration(_scope.get(Context::class, null) as Context)
}
