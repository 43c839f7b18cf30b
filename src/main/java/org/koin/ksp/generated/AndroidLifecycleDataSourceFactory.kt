/*
 * Supplies Koin with a newly constructed AndroidLifecycleDataSource on each call, ignoring both
 * the scope and the parameters.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Stateless singleton; Lambda arity 2 matches the two arguments of Function2.
 */
public object AndroidLifecycleDataSourceFactory :
    Lambda<AndroidLifecycleDataSource>(2),
    Function2<Scope, ParametersHolder, AndroidLifecycleDataSource> {
    override fun invoke(scoped: Scope, it: ParametersHolder): AndroidLifecycleDataSource = AndroidLifecycleDataSource()
}
