/*
 * Provides the TopicsService through the held KoinModule's topicsService, passing it the Android
 * Context and the ISDKDispatchers, both resolved without a qualifier from the Koin Scope.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public class TopicsServiceFactory(
  private val `module`: KoinModule,
) : Function2<Scope, ParametersHolder, TopicsService>, Lambda<TopicsService>(2) {
  /**
   * Context must be resolvable in this scope, or the lookup throws before the dispatchers are
   * requested.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder): TopicsService
      = `module`.topicsService(
      scope.get(Context::class, null),
      scope.get(ISDKDispatchers::class, null),
    )
}
