package org.koin.ksp.generated

import functions.DefinitionFunction
import app.gdpr.model.StringValue
import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * The JsonStorage lookup passes StringValue("PUBLIC") as its third argument instead of the null
 * most lookups here use.
 */
public object AndroidMediationDataSourceFactory :
    Lambda<AndroidMediationDataSource>(2),
    DefinitionFunction<Scope, DefinitionParameters, AndroidMediationDataSource> {
    override fun invoke(scoped: Scope, it: DefinitionParameters): AndroidMediationDataSource =
        AndroidMediationDataSource(scoped.b(null, JsonStorage::class,
            StringValue("PUBLIC")))
}
