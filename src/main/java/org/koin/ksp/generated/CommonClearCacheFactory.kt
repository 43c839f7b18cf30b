/*
 * Builds a CommonClearCache for Koin from the scope's CacheRepository and SendDiagnosticEvent,
 * passed positionally in that order.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CommonClearCacheFactory : Function2<Scope, ParametersHolder, CommonClearCache> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonClearCache {
        // Each invoke constructs a fresh instance, and both lookups use no qualifier.
        return CommonClearCache(scope.get<CacheRepository>(CacheRepository::class, null), scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null))
    }
}
