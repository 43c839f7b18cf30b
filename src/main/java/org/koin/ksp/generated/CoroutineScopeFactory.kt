package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.G_2
import kotlinx.coroutines.Job
import app.gdpr.model.StringValue
import org.koin.core.scope.Scope
import function.DefinitionFunction
import parameter.DefinitionParameters
import kotlin.jvm.internal.Lambda

/**
 * This is the only factory here that passes a non-null third argument to scope.b.
 */
public class CoroutineScopeFactory(
  private val `module`: KoinModule,
) : DefinitionFunction<Scope, DefinitionParameters, CoroutineScope>, Lambda<CoroutineScope>(2) {
  /**
   * G_2 is requested with StringValue("sdk") and Job with StringValue("public_job"), while
   * ISDKDispatchers passes null there.
   */
  public override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CoroutineScope =
      `module`.loadCoroutineScope(
      scope.b(null, ISDKDispatchers::class, null),
      scope.b(null, G_2::class, StringValue("sdk")),
      scope.b(null, Job::class, StringValue("public_job")),
    )
}
