package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.exposure.refreshAdData
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Scoped definition of the ExposedFunction returned by refreshAdData
 */
object RefreshAdDataFactory : Lambda<ExposedFunction>(2), DefinitionFunction<ExposedFunction> {
  /**
   * refreshAdData receives Refresh and then AdObject. Both are requested from scope on every
   * invoke, with null as the third argument.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): ExposedFunction =
        refreshAdData(scope.b(null, Refresh::class, null), scope.b(null, AdObject::class, null))
}
