/*
 * Supplies Koin with a newly constructed AndroidLocalCacheDataSource on each call, reading neither
 * the scope nor the parameters.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Stateless singleton; Lambda arity 2 matches the two arguments of Function2.
 */
public object AndroidLocalCacheDataSourceFactory :
    Lambda<AndroidLocalCacheDataSource>(2),
    Function2<Scope, ParametersHolder, AndroidLocalCacheDataSource> {
    override fun invoke(scoped: Scope, it: ParametersHolder): AndroidLocalCacheDataSource = AndroidLocalCacheDataSource()
}
