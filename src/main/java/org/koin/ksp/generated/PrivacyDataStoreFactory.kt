/*
 * Obtains a DataStore of ByteStringStore from the module's privacyDataStore overload that takes a
 * Context and a CoroutineDispatcher, resolving both from the scope.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import org.koin.core.parameter.ParametersHolder

public class PrivacyDataStoreFactory(private val moduleInstance: KoinModule) : (Scope, ParametersHolder) -> DataStore<ByteStringStore> {
    /**
     * The dispatcher must be bound under the io_dispatcher qualifier, while the Context is looked
     * up without one. A missing binding of either throws before the module method is called.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<ByteStringStore> = moduleInstance.privacyDataStore(
        scope.get(Context::class, null) as Context,
        scope.get(CoroutineDispatcher::class, StringQualifier("io_dispatcher")) as CoroutineDispatcher,
    )
}
