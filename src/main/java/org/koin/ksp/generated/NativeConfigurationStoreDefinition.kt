package org.koin.ksp.generated

import Q4.DefinitionFunction
import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.E_2
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import v5.DefinitionParameters
import app.gdpr.model.NamedQualifier

class NativeConfigurationStoreDefinition(private val koinModule: KoinModule) : DefinitionFunction<Scope, DefinitionParameters, DataStore<ByteStringStore>> {
    /**
     * Takes the unqualified Context and the E_2 bound as "io_dispatcher", and registers the
     * DataStore<ByteStringStore> that koinModule returns.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = koinModule.nativeConfigurationDataStore(
        _scope.b(null, Context::class, null),
        _scope.b(null, E_2::class, NamedQualifier("io_dispatcher")),
    )
}
