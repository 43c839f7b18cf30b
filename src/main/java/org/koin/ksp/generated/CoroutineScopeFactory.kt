/*
 * Builds the CoroutineScope by delegating to the KoinModule's loadCoroutineScope, supplying a
 * dispatcher set, an exception handler and a Job taken from the Koin Scope. Unlike the object
 * factories here, it is a class bound to one KoinModule instance, which must be passed in at
 * construction.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/**
 * The qualified lookups match only definitions registered under exactly those string names. An
 * unqualified CoroutineExceptionHandler or Job would not satisfy them.
 */
public class CoroutineScopeFactory(
  private val `module`: KoinModule,
) : Function2<Scope, ParametersHolder, CoroutineScope>, Lambda<CoroutineScope>(2) {
  /**
   * CoroutineExceptionHandler is requested with StringQualifier("sdk") and Job with StringQualifier("public_job"), while
   * ISDKDispatchers passes null there.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope =
      `module`.loadCoroutineScope(
      scope.get(ISDKDispatchers::class, null),
      scope.get(CoroutineExceptionHandler::class, StringQualifier("sdk")),
      scope.get(Job::class, StringQualifier("public_job")),
    )
}
