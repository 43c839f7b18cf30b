package org.koin.ksp.generated

import functions.DefinitionFunction
import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Needs an Android Context, requested with null in the first and third positions; the definition
 * parameters are not used.
 */
public object AndroidPrivacyDeviceInfoDataSourceFactory : Lambda<AndroidPrivacyDeviceInfoDataSource>(2),
    DefinitionFunction<Scope, DefinitionParameters, AndroidPrivacyDeviceInfoDataSource> {
    override fun invoke(
        scoped: Scope,
        it: DefinitionParameters
    ): AndroidPrivacyDeviceInfoDataSource = AndroidPrivacyDeviceInfoDataSource(
        scoped.b(null, Context::class, null))
}
