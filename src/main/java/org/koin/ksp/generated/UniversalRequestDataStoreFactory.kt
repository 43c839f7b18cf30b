/*
 * Creates the DataStore<UniversalRequestStore> through KoinModule.universalRequestDataStore,
 * giving it the unqualified Context and the CoroutineDispatcher qualified as "io_dispatcher". The
 * IAP transaction and web view configuration store factories pass the same two dependencies and
 * differ only in the module method and the stored message type.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import unnamed.UniversalRequestStoreOuterClass.UniversalRequestStore

public class UniversalRequestDataStoreFactory(private val koinModule: KoinModule) : Lambda<DataStore<UniversalRequestStore>>(2), Function2<Scope, ParametersHolder, DataStore<UniversalRequestStore>> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): DataStore<UniversalRequestStore> {
      return koinModule.universalRequestDataStore(p1.get(Context::class, null) as Context,
         p1.get(CoroutineDispatcher::class, StringQualifier("io_dispatcher")) as CoroutineDispatcher)
   }
}
