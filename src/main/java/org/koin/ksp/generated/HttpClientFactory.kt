/*
 * Supplies the HttpClient by passing five dependencies from the Koin Scope to the held
 * KoinModule's provideHttpClient, which decides how the client is built. The KoinModule is
 * required at construction. On each run, the factory resolves the local config file source, the
 * AlternativeFlowReader, the dispatchers, the diagnostic sender and the Android Context.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public class HttpClientFactory(
  private val `module`: KoinModule,
) : Function2<Scope, ParametersHolder, HttpClient>, Lambda<HttpClient>(2) {
  /**
   * Context is looked up last, so if an earlier type has no definition, the Context is never
   * requested.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient =
      `module`.provideHttpClient(
      scope.get(ConfigFileFromLocalStorage::class, null),
      scope.get(AlternativeFlowReader::class, null),
      scope.get(ISDKDispatchers::class, null),
      scope.get(SendDiagnosticEvent::class, null),
      scope.get(Context::class, null),
    )
}
