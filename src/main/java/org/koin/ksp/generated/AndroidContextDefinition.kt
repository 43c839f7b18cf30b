/*
 * Supplies the Android Context by handing off to the KoinModule given at construction, without
 * reading the scope or parameters.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class AndroidContextDefinition(private val koinModule: KoinModule) : Function2<Scope, ParametersHolder, Context> {
    override fun invoke(_scope: Scope, params: ParametersHolder) = koinModule.androidContext(
    )
}
