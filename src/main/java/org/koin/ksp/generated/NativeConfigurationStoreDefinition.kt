/*
 * Creates the native configuration DataStore<ByteStringStore> by handing off to the KoinModule
 * supplied at construction.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

/**
 * Calls the same KoinModule method name as NativeConfigurationDataSourceDefinition. The compiler
 * picks which overload runs from the arguments: here it gets a Context and a dispatcher, and there
 * it gets an existing DataStore.
 */
class NativeConfigurationStoreDefinition(private val koinModule: KoinModule) : Function2<Scope, ParametersHolder, DataStore<ByteStringStore>> {
    /**
     * Takes the unqualified Context and the CoroutineDispatcher bound as "io_dispatcher", and registers the
     * DataStore<ByteStringStore> that koinModule returns.
     */
    override fun invoke(_scope: Scope, params: ParametersHolder) = koinModule.nativeConfigurationDataStore(
        _scope.get(Context::class, null),
        _scope.get(CoroutineDispatcher::class, StringQualifier("io_dispatcher")),
    )
}
