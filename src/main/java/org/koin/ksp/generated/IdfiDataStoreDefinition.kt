package org.koin.ksp.generated

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.E_2
import org.koin.core.scope.Scope
import parameter.DefinitionParameters
import app.gdpr.model.StringValue
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Delegates to moduleInstance.idfiDataStore, passing four values taken from scope.
 */
public class IdfiDataStoreDefinition(
    private val moduleInstance: KoinModule,
) : (Scope, DefinitionParameters) -> DataStore<ByteStringStore> {
    /**
     * Both DataMigration lookups use the same class and differ only in their labels,
     * "unityads-installinfo" and "default-migration". Swapping the labels or the argument order
     * still compiles. Because of erasure the cast cannot check the type argument, hence the
     * suppressed warning. A wrong element type would only fail when the migration is used.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DataStore<ByteStringStore> = moduleInstance.idfiDataStore(
        scope.b(
                                    null,
                                    android.content.Context::class,
                                    null
                                ) as android.content.Context, 
        scope.b(
                                    null,
                                    E_2::class,
                                    StringValue("io_dispatcher")
                                ) as kotlinx.coroutines.E_2, 
        scope.b(
                                    null,
                                    DataMigration::class,
                                    StringValue("unityads-installinfo")
                                ) as DataMigration<unnamed.ByteStringStoreOuterClass.ByteStringStore>, 
        scope.b(
                                    null,
                                    DataMigration::class,
                                    StringValue("default-migration")
                                ) as DataMigration<unnamed.ByteStringStoreOuterClass.ByteStringStore>)
}
