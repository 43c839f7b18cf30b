/*
 * Builds a CommonGetIsFileCache from a CacheRepository and a SendDiagnosticEvent, both resolved
 * without a qualifier from the Koin Scope given to invoke.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object GetIsFileCacheFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.CommonGetIsFileCache>, Lambda<com.unity3d.ads.core.domain.CommonGetIsFileCache>(2) {
  /**
   * Arguments are positional, so their order must match CommonGetIsFileCache's constructor;
   * swapping two of them would not compile unless their types lined up.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.core.domain.CommonGetIsFileCache = com.unity3d.ads.core.domain.CommonGetIsFileCache(
      scope.get(CacheRepository::class, null),
      scope.get(SendDiagnosticEvent::class, null),
    )
}
