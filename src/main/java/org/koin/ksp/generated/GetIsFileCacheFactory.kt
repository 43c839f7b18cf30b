package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.scope.Scope
import function.DefinitionFunction
import parameter.DefinitionParameters
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 in Lambda matches the two inputs of invoke, scope and parameters.
 */
public object GetIsFileCacheFactory : DefinitionFunction<Scope, DefinitionParameters, com.unity3d.ads.core.domain.CommonGetIsFileCache>, Lambda<com.unity3d.ads.core.domain.CommonGetIsFileCache>(2) {
  /**
   * parameters is unused, and the arguments follow CommonGetIsFileCache's constructor order.
   */
  public override operator fun invoke(scope: Scope, parameters: DefinitionParameters):
      com.unity3d.ads.core.domain.CommonGetIsFileCache = com.unity3d.ads.core.domain.CommonGetIsFileCache(
      scope.b(null, CacheRepository::class, null),
      scope.b(null, SendDiagnosticEvent::class, null),
    )
}
