package org.koin.ksp.generated

import org.koin.core.qualifier.StringQualifier
import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The JsonStorage lookup passes StringQualifier("PUBLIC") as its third argument instead of the null
 * most lookups here use.
 */
public object AndroidMediationDataSourceFactory :
    Lambda<AndroidMediationDataSource>(2),
    Function2<Scope, ParametersHolder, AndroidMediationDataSource> {
    override fun invoke(scoped: Scope, it: ParametersHolder): AndroidMediationDataSource =
        AndroidMediationDataSource(scoped.get(JsonStorage::class,
            StringQualifier("PUBLIC")))
}
