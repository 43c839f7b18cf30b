/*
 * Creates an EventObservers instance for Koin from three dependencies.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.events.EventObservers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object EventObserversFactory : (Scope, ParametersHolder) -> EventObservers {
    /**
     * Each of the three arguments is resolved by type, without qualifiers.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : EventObservers = EventObservers(scope.get(), scope.get(), scope.get())
}
