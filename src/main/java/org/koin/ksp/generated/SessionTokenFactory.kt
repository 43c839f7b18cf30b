package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getSessionToken
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Scoped definition of the ExposedFunction returned by getSessionToken
 */
object SessionTokenFactory : Lambda<ExposedFunction>(2), DefinitionFunction<ExposedFunction> {
  /**
   * As in the other exposure factories, getSessionToken runs on every invoke. It receives only the
   * SessionRepository requested from scope.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): ExposedFunction =
        getSessionToken(scope.b(null, SessionRepository::class, null))
}
