/*
 * Supplies Koin with a new AndroidExecuteAdViewerRequest built from two dependencies resolved in
 * the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AndroidExecuteAdViewerRequestFactory : (Scope, ParametersHolder) -> AndroidExecuteAdViewerRequest {
    /**
     * The dispatcher is looked up under the "io_dispatcher" qualifier; the second argument is
     * matched by its parameter type alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : AndroidExecuteAdViewerRequest = AndroidExecuteAdViewerRequest(scope.get<CoroutineDispatcher>(qualifier = org.koin.core.qualifier.StringQualifier("io_dispatcher")), scope.get())
}
