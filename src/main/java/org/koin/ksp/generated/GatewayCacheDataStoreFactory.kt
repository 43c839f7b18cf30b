package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder

class GatewayCacheDataStoreFactory(private val  moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ByteStringDataSource {
        // DataStore::class carries no type argument, so the class token alone cannot tell
        // DataStore instances of different element types apart. The "gateway_cache.pb" StringQualifier
        // is passed alongside it.
        return moduleInstance.gatewayCacheDataStore(scope.get<DataStore<*>>(DataStore::class, StringQualifier("gateway_cache.pb")))
    }
}
