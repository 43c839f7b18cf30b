/*
 * Produces an ExposedFunction by passing the scope's Refresh and AdObject to refreshAdData.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.exposure.refreshAdData
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Scoped definition of the ExposedFunction returned by refreshAdData
 */
object RefreshAdDataFactory : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * Refresh resolves before AdObject, and both are unqualified. params is ignored, so the AdObject
   * must already be bound in this scope.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction =
        refreshAdData(scope.get(Refresh::class, null), scope.get(AdObject::class, null))
}
