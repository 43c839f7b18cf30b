/*
 * Produces the ByteStringDataSource by handing KoinModule.iapTransactionDataStore the DataStore
 * registered under the "iap_transaction.pb" qualifier.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import unnamed.ByteStringStoreOuterClass.ByteStringStore

public class ByteStringDataSourceFactory(private val koinModule: KoinModule) : Lambda<ByteStringDataSource>(2), Function2<Scope, ParametersHolder, ByteStringDataSource> {
   /**
    * The cast to DataStore<ByteStringStore> checks only the raw DataStore type at runtime, because
    * generics are erased, so the stored message type is not verified here.
    */
   override operator fun invoke(p1: Scope, p2: ParametersHolder): ByteStringDataSource =
      koinModule.iapTransactionDataStore(p1.get(DataStore::class, StringQualifier("iap_transaction.pb")) as DataStore<ByteStringStore>)
}
