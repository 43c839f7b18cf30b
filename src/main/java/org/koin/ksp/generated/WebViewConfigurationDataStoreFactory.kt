/*
 * Builds the DataStore<WebViewConfigurationStore> through
 * KoinModule.webViewConfigurationDataStore, using the unqualified Context and the dispatcher
 * qualified as "io_dispatcher". The module is supplied at construction, so this factory is a class
 * rather than an object, and each instance calls into the KoinModule it was given.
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
import unnamed.WebviewConfigurationStore.WebViewConfigurationStore

public class WebViewConfigurationDataStoreFactory(private val koinModule: KoinModule) : Lambda<DataStore<WebViewConfigurationStore>>(2), Function2<Scope, ParametersHolder, DataStore<WebViewConfigurationStore>> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): DataStore<WebViewConfigurationStore> {
      return koinModule.webViewConfigurationDataStore(p1.get(Context::class, null) as Context,
         p1.get(CoroutineDispatcher::class, StringQualifier("io_dispatcher")) as CoroutineDispatcher)
   }
}
