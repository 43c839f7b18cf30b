package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Takes no constructor arguments; both invoke arguments are ignored and a new data source is built
 * per call.
 */
public object AndroidLocalCacheDataSourceFactory :
    Lambda<AndroidLocalCacheDataSource>(2),
    DefinitionFunction<Scope, DefinitionParameters, AndroidLocalCacheDataSource> {
    override fun invoke(scoped: Scope, it: DefinitionParameters): AndroidLocalCacheDataSource = AndroidLocalCacheDataSource()
}
