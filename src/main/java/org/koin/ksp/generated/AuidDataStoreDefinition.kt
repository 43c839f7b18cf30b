/*
 * Supplies a DataStore of ByteStringStore by resolving a Context, the "io_dispatcher" dispatcher
 * and the migration labelled "supersonic_shared_preferen", then passing them in that order to
 * auidDataStore on the held KoinModule.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Every invoke calls into the same module instance given at construction.
 */
public class AuidDataStoreDefinition(
    private val moduleInstance: KoinModule,
) : (Scope, ParametersHolder) -> DataStore<ByteStringStore> {
    /**
     * The unchecked cast is needed because DataMigration is looked up by its raw class; under
     * erasure the ByteStringStore type argument is not verified at this cast.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder): DataStore<ByteStringStore> = moduleInstance.auidDataStore(
        scope.get(
                                    android.content.Context::class,
                                    null
                                ) as android.content.Context, 
        scope.get(
                                    CoroutineDispatcher::class,
                                    StringQualifier("io_dispatcher")
                                ) as kotlinx.coroutines.CoroutineDispatcher, 
        scope.get(
                                    DataMigration::class,
                                    StringQualifier("supersonic_shared_preferen")
                                ) as DataMigration<unnamed.ByteStringStoreOuterClass.ByteStringStore>)
}
