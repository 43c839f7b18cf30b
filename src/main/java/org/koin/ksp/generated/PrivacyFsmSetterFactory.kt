/*
 * Supplies Koin with the ExposedFunction that setPrivacyFsm builds from the scope's
 * SessionRepository.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.setPrivacyFsm
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PrivacyFsmSetterFactory : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // The repository is resolved with no qualifier and passed as the only argument, and
        // parameters are ignored.
        return setPrivacyFsm(
            scope.get<SessionRepository>(SessionRepository::class, null)
        )
    }
}
