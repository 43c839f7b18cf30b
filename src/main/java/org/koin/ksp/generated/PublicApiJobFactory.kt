package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.Job
import org.koin.core.scope.Scope
import function.DefinitionFunction
import parameter.DefinitionParameters
import kotlin.jvm.internal.Lambda

/**
 * The Job returned is whatever module.publicApiJob builds.
 */
public class PublicApiJobFactory(
  private val `module`: KoinModule,
) : DefinitionFunction<Scope, DefinitionParameters, Job>, Lambda<Job>(2) {
  /**
   * DiagnosticEventRepository is the only input.
   */
  public override operator fun invoke(scope: Scope, parameters: DefinitionParameters): Job =
      `module`.publicApiJob(
      scope.b(null, DiagnosticEventRepository::class, null),
    )
}
