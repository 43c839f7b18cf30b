package org.koin.ksp.generated

import Q4.DefinitionFunction
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import v5.DefinitionParameters
import app.gdpr.model.NamedQualifier

class PrivacyFsmDataSourceDefinition(private val koinModule: KoinModule) : DefinitionFunction<Scope, DefinitionParameters, ByteStringDataSource> {
    /**
     * The DataStore is chosen by the "privacy_fsm.pb" qualifier.
     * NativeConfigurationDataSourceDefinition asks for the same type under
     * "native_configuration.pb" instead.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = koinModule.privacyFsmDataStore(
        _scope.b(null, DataStore::class, NamedQualifier("privacy_fsm.pb")),
    )
}
