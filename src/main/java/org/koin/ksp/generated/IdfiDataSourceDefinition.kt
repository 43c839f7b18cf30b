/*
 * Turns the DataStore labelled "idfi.pb" into a ByteStringDataSource by passing it to the
 * one-argument idfiDataStore on the injected KoinModule.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

public class IdfiDataSourceDefinition(
    private val moduleInstance: KoinModule,
) : (Scope, ParametersHolder) -> ByteStringDataSource {
    /**
     * The cast is unchecked because the lookup uses the raw DataStore class, so a store with
     * another type argument would pass it.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder): ByteStringDataSource = moduleInstance.idfiDataStore(
        scope.get(
                                    DataStore::class,
                                    StringQualifier("idfi.pb")
                                ) as DataStore<unnamed.ByteStringStoreOuterClass.ByteStringStore>)
}
