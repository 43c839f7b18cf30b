package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.exposure.isFileCached
import org.koin.core.scope.Scope
import v5.DefinitionParameters

/**
 * This object has no state, so one instance serves every call. The ExposedFunction wraps only the
 * scope's GetIsFileCache.
 */
object IsFileCachedDefinition : Function2<Scope, DefinitionParameters, ExposedFunction> {
  override fun invoke(_scope: Scope, _params: DefinitionParameters): ExposedFunction =
      isFileCached(_scope.b(null, GetIsFileCache::class, null) as GetIsFileCache)
}
