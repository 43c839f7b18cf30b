package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getPrivacyFsm
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object PrivacyFsmGetterFactory : DefinitionFunction<Scope, DefinitionParameters, ExposedFunction> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExposedFunction {
        // Passes the SessionRepository to getPrivacyFsm and returns the result as an
        // ExposedFunction. PrivacyFsmSetterFactory builds its counterpart from the same repository
        // type.
        return getPrivacyFsm(
            scope.b<SessionRepository>(null, SessionRepository::class, null)
        )
    }
}
