package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import app.gdpr.model.StringValue

public class TokenCoroutineScopeFactory(private val koinModule: KoinModule) : Lambda<CoroutineScope>(2), Function2<Scope, DefinitionParameters, CoroutineScope> {
   override operator fun invoke(p1: Scope, p2: DefinitionParameters): CoroutineScope {
      // Passes the same three values and strings as InitCoroutineScopeFactory; only the KoinModule
      // method called, getTokenCoroutineScope, differs.
      return koinModule.getTokenCoroutineScope(p1.b(null, ISDKDispatchers::class, null) as ISDKDispatchers,
         p1.b(null, CoroutineExceptionHandler::class, StringValue("sdk")) as CoroutineExceptionHandler,
         p1.b(null, Job::class, StringValue("public_job")) as Job)
   }
}
