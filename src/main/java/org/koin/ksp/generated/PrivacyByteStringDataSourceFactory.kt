/*
 * Wraps the privacy DataStore in a ByteStringDataSource by calling the module's privacyDataStore
 * overload that takes a DataStore of ByteStringStore.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import org.koin.core.parameter.ParametersHolder

public class PrivacyByteStringDataSourceFactory(private val moduleInstance: KoinModule) : (Scope, ParametersHolder) -> ByteStringDataSource {
    /**
     * The scope lookup uses the raw DataStore class plus the privacy.pb qualifier, so the generic
     * type cannot be checked at runtime. The suppression covers that unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): ByteStringDataSource = moduleInstance.privacyDataStore(
        scope.get(DataStore::class, StringQualifier("privacy.pb")) as DataStore<ByteStringStore>,
    )
}
