/*
 * Builds an AndroidCacheRepository for Koin by resolving its four dependencies from the given
 * scope and passing them to the constructor by position.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder

public object AndroidCacheRepositoryFactory : (Scope, ParametersHolder) -> AndroidCacheRepository {
    /**
     * Argument order matters here: the two CacheDataSource lookups differ only by the local and
     * remote qualifiers, so swapping them would still compile but would wire the sources
     * backwards.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidCacheRepository = AndroidCacheRepository(
        scope.get(CoroutineDispatcher::class, StringQualifier("io_dispatcher")) as CoroutineDispatcher,
        scope.get(CacheDataSource::class, StringQualifier("local")) as CacheDataSource,
        scope.get(CacheDataSource::class, StringQualifier("remote")) as CacheDataSource,
        scope.get(Context::class, null) as Context,
    )
}
