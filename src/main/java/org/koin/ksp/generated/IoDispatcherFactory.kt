/*
 * Passes Koin's request for a CoroutineDispatcher on to the KoinModule instance given at
 * construction.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * A class rather than an object because it must hold the KoinModule; ioDispatcher() is called on
 * every invoke.
 */
public class IoDispatcherFactory(
    private val moduleInstance: KoinModule,
) : Lambda<CoroutineDispatcher>(2), Function2<Scope, ParametersHolder,
    CoroutineDispatcher> {
    override fun invoke(scoped: Scope, it: ParametersHolder): CoroutineDispatcher =
        moduleInstance.ioDispatcher()
}
