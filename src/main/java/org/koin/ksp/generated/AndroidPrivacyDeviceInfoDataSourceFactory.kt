/*
 * Supplies Koin with an AndroidPrivacyDeviceInfoDataSource built around the Context that the
 * calling scope resolves.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object AndroidPrivacyDeviceInfoDataSourceFactory : Lambda<AndroidPrivacyDeviceInfoDataSource>(2),
    Function2<Scope, ParametersHolder, AndroidPrivacyDeviceInfoDataSource> {
    /**
     * The Context is an unqualified lookup, the parameters are never read, and each call
     * constructs a new data source.
     */
    override fun invoke(
        scoped: Scope,
        it: ParametersHolder
    ): AndroidPrivacyDeviceInfoDataSource = AndroidPrivacyDeviceInfoDataSource(
        scoped.get(Context::class, null))
}
