/*
 * Constructs an AlternativeFlowReader from a ConfigurationReader and a SessionRepository, both
 * resolved without a qualifier from the Koin Scope passed in.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object AlternativeFlowReaderFactory : Function2<Scope, ParametersHolder, AlternativeFlowReader>, Lambda<AlternativeFlowReader>(2) {
  /**
   * The ConfigurationReader is resolved first. If it has no definition, Koin throws before the
   * SessionRepository is looked up.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      AlternativeFlowReader = AlternativeFlowReader(
      scope.get(ConfigurationReader::class, null),
      scope.get(SessionRepository::class, null),
    )
}
