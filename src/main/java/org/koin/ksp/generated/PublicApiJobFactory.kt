/*
 * Obtains a Job from the held KoinModule's publicApiJob, giving it the DiagnosticEventRepository
 * resolved without a qualifier from the Koin Scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.Job
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public class PublicApiJobFactory(
  private val `module`: KoinModule,
) : Function2<Scope, ParametersHolder, Job>, Lambda<Job>(2) {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder): Job =
      `module`.publicApiJob(
      scope.get(DiagnosticEventRepository::class, null),
    )
}
