package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

class SdkCoroutineScopeDefinition(
  private val `module`: KoinModule,
) : Function2<Scope, ParametersHolder, CoroutineScope> {
  /**
   * The argument order must match showCoroutineScope: dispatchers, then CoroutineExceptionHandler with "sdk", then Job
   * with "public_job". A null fails its non-null cast.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): CoroutineScope = module.showCoroutineScope(_scope.get(ISDKDispatchers::class, null) as ISDKDispatchers,_scope.get(CoroutineExceptionHandler::class, StringQualifier("sdk")) as CoroutineExceptionHandler,_scope.get(Job::class, StringQualifier("public_job")) as Job)
}
