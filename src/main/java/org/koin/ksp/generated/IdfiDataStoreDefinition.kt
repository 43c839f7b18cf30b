/*
 * Builds a DataStore of ByteStringStore by resolving a Context, the "io_dispatcher" dispatcher and
 * two DataMigration instances, then calling the four-argument idfiDataStore on the injected
 * KoinModule. That method shares its name with the one-argument overload called by
 * IdfiDataSourceDefinition, so the argument count selects which one runs.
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

public class IdfiDataStoreDefinition(
    private val moduleInstance: KoinModule,
) : (Scope, ParametersHolder) -> DataStore<ByteStringStore> {
    /**
     * Both migrations are looked up by the raw DataMigration class and told apart only by
     * "unityads-installinfo" and "default-migration"; swapping them still compiles, and the
     * unchecked casts do not verify the type argument.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder): DataStore<ByteStringStore> = moduleInstance.idfiDataStore(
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
                                    StringQualifier("unityads-installinfo")
                                ) as DataMigration<unnamed.ByteStringStoreOuterClass.ByteStringStore>, 
        scope.get(
                                    DataMigration::class,
                                    StringQualifier("default-migration")
                                ) as DataMigration<unnamed.ByteStringStoreOuterClass.ByteStringStore>)
}
