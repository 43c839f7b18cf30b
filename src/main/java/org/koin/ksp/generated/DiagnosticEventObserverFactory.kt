/*
 * Builds a DiagnosticEventObserver for Koin from six dependencies resolved in the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DiagnosticEventObserverFactory : (Scope, ParametersHolder) -> DiagnosticEventObserver {
    /**
     * Only the third argument is qualified; it must be the dispatcher registered as
     * "default_dispatcher", while the other five are matched by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : DiagnosticEventObserver = DiagnosticEventObserver(scope.get(), scope.get(),
	scope.get<CoroutineDispatcher>(qualifier = org.koin.core.qualifier.StringQualifier("default_dispatcher")),
	scope.get(), scope.get(), scope.get())
}
