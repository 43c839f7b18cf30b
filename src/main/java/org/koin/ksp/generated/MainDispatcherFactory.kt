/*
 * Returns whatever KoinModule.mainDispatcher() gives, using the module passed to the constructor.
 * Neither the scope nor the parameters are consulted, so no other definitions are resolved.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public class MainDispatcherFactory(private val koinModule: KoinModule) : Lambda<CoroutineDispatcher>(2), Function2<Scope, ParametersHolder, CoroutineDispatcher> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): CoroutineDispatcher = koinModule.mainDispatcher()
}
