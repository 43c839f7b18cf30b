/*
 * Produces the DataStore<ByteStringStore> by delegating to the KoinModule given at construction,
 * passing the unqualified Context and the dispatcher registered as "io_dispatcher".
 * KoinModule.iapTransactionDataStore is overloaded: this two-argument form builds the store, while
 * ByteStringDataSourceFactory calls the one-argument form that takes a store.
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
import unnamed.ByteStringStoreOuterClass.ByteStringStore

public class IapTransactionDataStoreFactory(private val koinModule: KoinModule) : Lambda<DataStore<ByteStringStore>>(2), Function2<Scope, ParametersHolder, DataStore<ByteStringStore>> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): DataStore<ByteStringStore> {
      return koinModule.iapTransactionDataStore(p1.get(Context::class, null) as Context,
         p1.get(CoroutineDispatcher::class, StringQualifier("io_dispatcher")) as CoroutineDispatcher)
   }
}
