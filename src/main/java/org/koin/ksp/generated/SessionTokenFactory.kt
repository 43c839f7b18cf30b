/*
 * Produces an ExposedFunction from getSessionToken, giving it the SessionRepository found in the
 * calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getSessionToken
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Scoped definition of the ExposedFunction returned by getSessionToken
 */
object SessionTokenFactory : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * Only one dependency is looked up, with a null qualifier, and params is not read.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction =
        getSessionToken(scope.get(SessionRepository::class, null))
}
