package org.koin.ksp.generated

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.scope.Scope
import function.DefinitionFunction
import parameter.DefinitionParameters
import kotlin.jvm.internal.Lambda

/**
 * ConfigurationReader goes first and SessionRepository second, matching the AlternativeFlowReader
 * constructor.
 */
public object AlternativeFlowReaderFactory : DefinitionFunction<Scope, DefinitionParameters, AlternativeFlowReader>, Lambda<AlternativeFlowReader>(2) {
  /**
   * parameters is ignored, and a new reader is built on each invoke.
   */
  public override operator fun invoke(scope: Scope, parameters: DefinitionParameters):
      AlternativeFlowReader = AlternativeFlowReader(
      scope.b(null, ConfigurationReader::class, null),
      scope.b(null, SessionRepository::class, null),
    )
}
