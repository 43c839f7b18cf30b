/*
 * Turns the DataStore bound as "privacy_fsm.pb" into a ByteStringDataSource through the KoinModule
 * held by this definition.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

class PrivacyFsmDataSourceDefinition(private val koinModule: KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
    /**
     * The qualifier alone picks the store, since the DataStore class lookup ignores its type
     * argument.
     */
    override fun invoke(_scope: Scope, params: ParametersHolder) = koinModule.privacyFsmDataStore(
        _scope.get(DataStore::class, StringQualifier("privacy_fsm.pb")),
    )
}
