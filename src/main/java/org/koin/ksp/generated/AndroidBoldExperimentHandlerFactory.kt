/*
 * Builds an AndroidBoldExperimentHandler for Koin each time it is invoked, resolving both
 * constructor arguments from the given scope and ignoring the parameters holder.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AndroidBoldExperimentHandlerFactory : (Scope, ParametersHolder) -> AndroidBoldExperimentHandler {
    /**
     * Both lookups use named qualifiers: the data source must be registered under
     * "gateway_cache.pb" and the dispatcher under "io_dispatcher", or resolution fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : AndroidBoldExperimentHandler = AndroidBoldExperimentHandler(scope.get<ByteStringDataSource>(qualifier = org.koin.core.qualifier.StringQualifier("gateway_cache.pb")), scope.get<CoroutineDispatcher>(qualifier = org.koin.core.qualifier.StringQualifier("io_dispatcher")))
}
