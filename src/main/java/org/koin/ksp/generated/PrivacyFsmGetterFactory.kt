/*
 * Supplies Koin with the ExposedFunction that getPrivacyFsm builds from the scope's
 * SessionRepository.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getPrivacyFsm
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PrivacyFsmGetterFactory : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // The repository is resolved with no qualifier and handed over as the only argument, and
        // parameters are ignored.
        return getPrivacyFsm(
            scope.get<SessionRepository>(SessionRepository::class, null)
        )
    }
}
