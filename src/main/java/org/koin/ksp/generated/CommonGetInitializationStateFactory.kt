package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetInitializationState
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object CommonGetInitializationStateFactory : DefinitionFunction<Scope, DefinitionParameters, CommonGetInitializationState> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonGetInitializationState {
        // Built only from SessionRepository, the same dependency that the privacy getter and
        // setter factories take.
        return CommonGetInitializationState(scope.b<SessionRepository>(null, SessionRepository::class, null))
    }
}
