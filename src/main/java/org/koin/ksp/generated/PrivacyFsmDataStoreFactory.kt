/*
 * Produces a DataStore of ByteStringStore through the module's privacyFsmDataStore method, passing
 * it the scope's Context and its io_dispatcher CoroutineDispatcher.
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

/**
 * This factory takes the same inputs as the privacy and gateway store factories. The only
 * difference between them is which module method it calls.
 */
public class PrivacyFsmDataStoreFactory(private val moduleInstance: KoinModule) : (Scope, ParametersHolder) -> DataStore<ByteStringStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<ByteStringStore> = moduleInstance.privacyFsmDataStore(
        scope.get(Context::class, null) as Context,
        scope.get(CoroutineDispatcher::class, StringQualifier("io_dispatcher")) as CoroutineDispatcher,
    )
}
