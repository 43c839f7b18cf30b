package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateReset
import org.koin.core.scope.Scope
import v5.a_2

/**
 * Each call builds a fresh InitializeStateReset; the cast throws ClassCastException if the result
 * is not ISDKDispatchers.
 */
public object InitializeStateResetFactory : (Scope, a_2) -> InitializeStateReset {
    override fun invoke(scope: Scope, parameters: a_2): InitializeStateReset = InitializeStateReset(
        scope.b(null, ISDKDispatchers::class, null) as ISDKDispatchers,
    )
}
