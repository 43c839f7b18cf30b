package org.koin.ksp.generated

import Q4.DefinitionFunction
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import v5.DefinitionParameters
import app.gdpr.model.NamedQualifier

class NativeConfigurationDataSourceDefinition(private val koinModule: KoinModule) : DefinitionFunction<Scope, DefinitionParameters, ByteStringDataSource> {
    /**
     * Passes the DataStore bound as "native_configuration.pb" and yields a ByteStringDataSource,
     * unlike the DataStore<ByteStringStore> from NativeConfigurationStoreDefinition.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = koinModule.nativeConfigurationDataStore(
        _scope.b(null, DataStore::class, NamedQualifier("native_configuration.pb")),
    )
}
