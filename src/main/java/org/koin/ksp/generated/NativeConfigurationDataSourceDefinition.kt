/*
 * Turns a DataStore picked by qualifier into a ByteStringDataSource through the KoinModule held by
 * this definition.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

class NativeConfigurationDataSourceDefinition(private val koinModule: KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
    /**
     * DataStore::class carries no type argument, so only the "native_configuration.pb" qualifier
     * separates this store from others such as "privacy_fsm.pb".
     */
    override fun invoke(_scope: Scope, params: ParametersHolder) = koinModule.nativeConfigurationDataStore(
        _scope.get(DataStore::class, StringQualifier("native_configuration.pb")),
    )
}
