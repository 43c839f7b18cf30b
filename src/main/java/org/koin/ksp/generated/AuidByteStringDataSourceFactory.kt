/*
 * Produces a ByteStringDataSource by handing a dependency found under the "auid.pb" qualifier to
 * the module instance's auidDataStore method.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This is a class so it can hold the module instance whose method builds the result.
 */
public class AuidByteStringDataSourceFactory(private val moduleInstance: KoinModule) : (Scope, ParametersHolder) -> ByteStringDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder) : ByteStringDataSource = moduleInstance.auidDataStore(scope.get(qualifier = org.koin.core.qualifier.StringQualifier("auid.pb")))
}
