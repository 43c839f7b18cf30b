package org.koin.ksp.generated

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler
import org.koin.core.scope.Scope
import v5.a_2

/**
 * Each call wraps the StoreExceptionHandler looked up in this scope in a new StoreMonitor.
 */
public object StoreMonitorFactory : (Scope, a_2) -> StoreMonitor {
    override fun invoke(scope: Scope, parameters: a_2): StoreMonitor = StoreMonitor(
        scope.b(null, StoreExceptionHandler::class, null) as StoreExceptionHandler,
    )
}
