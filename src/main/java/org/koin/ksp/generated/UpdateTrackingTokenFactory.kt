/*
 * Produces an ExposedFunction from updateTrackingToken, which receives the AdObject resolved from
 * the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.updateTrackingToken
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Scoped definition of the ExposedFunction returned by updateTrackingToken
 */
object UpdateTrackingTokenFactory : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * Only the AdObject is looked up, with a null qualifier, so this scope must hold an AdObject
   * binding; params is ignored.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction =
        updateTrackingToken(scope.get(AdObject::class, null))
}
