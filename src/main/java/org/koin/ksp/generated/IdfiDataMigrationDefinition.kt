package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataMigration
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import v5.DefinitionParameters

/**
 * Calls idfiDataMigration on the held module. The only input taken from the scope is a Context,
 * and _params is ignored.
 */
class IdfiDataMigrationDefinition(
  private val `module`: KoinModule,
) : Function2<Scope, DefinitionParameters, DataMigration<ByteStringStore>> {
  override fun invoke(_scope: Scope, _params: DefinitionParameters): DataMigration<ByteStringStore>
      = module.idfiDataMigration(_scope.b(null, Context::class, null) as Context)
}
