/*
 * Builds StoreMonitor with the StoreExceptionHandler resolved from the scope. That handler must be
 * bound under the StoreExceptionHandler type itself, with no qualifier.
 */
package org.koin.ksp.generated

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object StoreMonitorFactory : (Scope, ParametersHolder) -> StoreMonitor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreMonitor = StoreMonitor(
        scope.get(StoreExceptionHandler::class, null) as StoreExceptionHandler,
    )
}
