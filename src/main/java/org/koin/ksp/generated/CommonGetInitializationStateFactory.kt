/*
 * Builds a CommonGetInitializationState for Koin around the unqualified SessionRepository resolved
 * from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetInitializationState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CommonGetInitializationStateFactory : Function2<Scope, ParametersHolder, CommonGetInitializationState> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonGetInitializationState {
        // Each invoke constructs a new instance and ignores the ParametersHolder, so callers need
        // not pass parameters.
        return CommonGetInitializationState(scope.get<SessionRepository>(SessionRepository::class, null))
    }
}
