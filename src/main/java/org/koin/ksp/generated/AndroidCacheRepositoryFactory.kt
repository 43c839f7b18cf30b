package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import app.gdpr.model.StringValue
import v5.a_2

public object AndroidCacheRepositoryFactory : (Scope, a_2) -> AndroidCacheRepository {
    /**
     * Argument order must match the constructor. The two CacheDataSource lookups differ only by
     * qualifier, so swapping "local" and "remote" still compiles but swaps their roles.
     */
    override fun invoke(scope: Scope, parameters: a_2): AndroidCacheRepository = AndroidCacheRepository(
        scope.b(null, CoroutineDispatcher::class, StringValue("io_dispatcher")) as CoroutineDispatcher,
        scope.b(null, CacheDataSource::class, StringValue("local")) as CacheDataSource,
        scope.b(null, CacheDataSource::class, StringValue("remote")) as CacheDataSource,
        scope.b(null, Context::class, null) as Context,
    )
}
