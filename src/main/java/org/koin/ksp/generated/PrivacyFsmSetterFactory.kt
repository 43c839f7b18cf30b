package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.setPrivacyFsm
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object PrivacyFsmSetterFactory : DefinitionFunction<Scope, DefinitionParameters, ExposedFunction> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExposedFunction {
        // Counterpart of PrivacyFsmGetterFactory: it takes the same SessionRepository input and
        // returns the result of setPrivacyFsm as an ExposedFunction.
        return setPrivacyFsm(
            scope.b<SessionRepository>(null, SessionRepository::class, null)
        )
    }
}
