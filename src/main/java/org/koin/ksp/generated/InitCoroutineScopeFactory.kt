/*
 * Builds the initialization CoroutineScope through KoinModule.initCoroutineScope. It passes the
 * unqualified ISDKDispatchers, the exception handler named "sdk" and the Job named "public_job".
 * TokenCoroutineScopeFactory resolves the same three dependencies with the same qualifiers and
 * differs only in the KoinModule method it calls.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

public class InitCoroutineScopeFactory(private val koinModule: KoinModule) : Lambda<CoroutineScope>(2), Function2<Scope, ParametersHolder, CoroutineScope> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): CoroutineScope {
      return koinModule.initCoroutineScope(p1.get(ISDKDispatchers::class, null) as ISDKDispatchers,
         p1.get(CoroutineExceptionHandler::class, StringQualifier("sdk")) as CoroutineExceptionHandler,
         p1.get(Job::class, StringQualifier("public_job")) as Job)
   }
}
