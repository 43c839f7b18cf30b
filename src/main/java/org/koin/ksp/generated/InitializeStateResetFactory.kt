/*
 * Constructs InitializeStateReset with the ISDKDispatchers binding resolved from the scope without
 * a qualifier. Any parameters passed when it is resolved are ignored.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateReset
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object InitializeStateResetFactory : (Scope, ParametersHolder) -> InitializeStateReset {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeStateReset = InitializeStateReset(
        scope.get(ISDKDispatchers::class, null) as ISDKDispatchers,
    )
}
