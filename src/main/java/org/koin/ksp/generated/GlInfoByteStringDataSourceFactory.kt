/*
 * Produces a ByteStringDataSource by passing a dependency qualified "glinfo.pb" to the module
 * instance's one-argument glInfoDataStore method.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GlInfoByteStringDataSourceFactory(private val moduleInstance: KoinModule) : (Scope, ParametersHolder) -> ByteStringDataSource {
    /**
     * This one-argument glInfoDataStore call returns a ByteStringDataSource, unlike the
     * three-argument call that returns a DataStore.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : ByteStringDataSource = moduleInstance.glInfoDataStore(scope.get(qualifier = org.koin.core.qualifier.StringQualifier("glinfo.pb")))
}
