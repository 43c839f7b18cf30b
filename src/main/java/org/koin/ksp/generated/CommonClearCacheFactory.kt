package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object CommonClearCacheFactory : DefinitionFunction<Scope, DefinitionParameters, CommonClearCache> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonClearCache {
        // Arguments are positional, so their order must follow the CommonClearCache constructor:
        // the cache repository first, then the diagnostic event sender.
        return CommonClearCache(scope.b<CacheRepository>(null, CacheRepository::class, null), scope.b<SendDiagnosticEvent>(null, SendDiagnosticEvent::class, null))
    }
}
