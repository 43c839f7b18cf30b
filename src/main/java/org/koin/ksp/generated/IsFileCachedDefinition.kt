/*
 * Koin factory that passes the scope's unqualified GetIsFileCache to isFileCached and returns the
 * resulting ExposedFunction.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.exposure.isFileCached
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object IsFileCachedDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * Parameters given at resolution are ignored.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): ExposedFunction =
      isFileCached(_scope.get(GetIsFileCache::class, null) as GetIsFileCache)
}
