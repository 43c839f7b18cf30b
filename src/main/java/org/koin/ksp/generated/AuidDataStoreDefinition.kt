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
 * Delegates to moduleInstance.auidDataStore with three values taken from scope.
 */
public class AuidDataStoreDefinition(
    private val moduleInstance: KoinModule,
) : (Scope, DefinitionParameters) -> DataStore<ByteStringStore> {
    /**
     * The migration label "supersonic_shared_preferen" is requested exactly as written, so any
     * edit to it changes which migration is asked for. The generic cast is unchecked because of
     * erasure, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DataStore<ByteStringStore> = moduleInstance.auidDataStore(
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
                                    StringValue("supersonic_shared_preferen")
                                ) as DataMigration<unnamed.ByteStringStoreOuterClass.ByteStringStore>)
}
