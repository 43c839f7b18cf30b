/*
 * Returns the CoroutineDispatcher from the held KoinModule's defaultDispatcher. It reads nothing
 * from the Koin Scope, so the result depends only on that module instance.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public class DefaultDispatcherFactory(
  private val `module`: KoinModule,
) : Function2<Scope, ParametersHolder, CoroutineDispatcher>, Lambda<CoroutineDispatcher>(2) {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineDispatcher =
      `module`.defaultDispatcher()
}
