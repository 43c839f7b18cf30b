/*
 * Builds the DataStore of ByteStringStore for GL info by calling the module instance's
 * three-argument glInfoDataStore with dependencies from the scope.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

public class GlInfoDataStoreFactory(private val moduleInstance: KoinModule) : (Scope, ParametersHolder) -> DataStore<ByteStringStore> {
    /**
     * The first argument is matched by type, the second must be the "io_dispatcher" dispatcher,
     * and the third is the ByteStringStore data migration registered under "glinfo".
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : DataStore<ByteStringStore> = moduleInstance.glInfoDataStore(scope.get(),
	scope.get<CoroutineDispatcher>(qualifier = org.koin.core.qualifier.StringQualifier("io_dispatcher")),
	scope.get<DataMigration<ByteStringStore>>(qualifier = org.koin.core.qualifier.StringQualifier("glinfo")))
}
