package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.G_2
import kotlinx.coroutines.Job
import org.koin.core.scope.Scope
import v5.DefinitionParameters
import app.gdpr.model.StringValue

class SdkCoroutineScopeDefinition(
  private val `module`: KoinModule,
) : Function2<Scope, DefinitionParameters, CoroutineScope> {
  /**
   * The argument order must match showCoroutineScope: dispatchers, then G_2 with "sdk", then Job
   * with "public_job". A null fails its non-null cast.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): CoroutineScope = module.showCoroutineScope(_scope.b(null, ISDKDispatchers::class, null) as ISDKDispatchers,_scope.b(null, G_2::class, StringValue("sdk")) as G_2,_scope.b(null, Job::class, StringValue("public_job")) as Job)
}
