package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Has no dependencies; every call builds a fresh AndroidLifecycleDataSource and ignores both
 * arguments.
 */
public object AndroidLifecycleDataSourceFactory :
    Lambda<AndroidLifecycleDataSource>(2),
    DefinitionFunction<Scope, DefinitionParameters, AndroidLifecycleDataSource> {
    override fun invoke(scoped: Scope, it: DefinitionParameters): AndroidLifecycleDataSource = AndroidLifecycleDataSource()
}
