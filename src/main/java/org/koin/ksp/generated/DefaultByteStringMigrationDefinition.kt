/*
 * Produces a DataMigration of ByteStringStore by calling defaultByteStringMigration with no
 * arguments on the injected KoinModule, so no scope lookups happen and the passed parameters go
 * unread.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataMigration
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ByteStringStoreOuterClass.ByteStringStore

public class DefaultByteStringMigrationDefinition(
    private val moduleInstance: KoinModule,
) : (Scope, ParametersHolder) -> DataMigration<ByteStringStore> {
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder):
            DataMigration<ByteStringStore> = moduleInstance.defaultByteStringMigration(
        
    )
}
