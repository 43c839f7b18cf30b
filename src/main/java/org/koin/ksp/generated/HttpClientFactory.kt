package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.scope.Scope
import function.DefinitionFunction
import parameter.DefinitionParameters
import kotlin.jvm.internal.Lambda

/**
 * It holds the KoinModule because provideHttpClient is a method of that module.
 */
public class HttpClientFactory(
  private val `module`: KoinModule,
) : DefinitionFunction<Scope, DefinitionParameters, HttpClient>, Lambda<HttpClient>(2) {
  /**
   * Five inputs are passed positionally in provideHttpClient's order: ConfigFileFromLocalStorage,
   * AlternativeFlowReader, ISDKDispatchers, SendDiagnosticEvent, Context.
   */
  public override operator fun invoke(scope: Scope, parameters: DefinitionParameters): HttpClient =
      `module`.provideHttpClient(
      scope.b(null, ConfigFileFromLocalStorage::class, null),
      scope.b(null, AlternativeFlowReader::class, null),
      scope.b(null, ISDKDispatchers::class, null),
      scope.b(null, SendDiagnosticEvent::class, null),
      scope.b(null, Context::class, null),
    )
}
