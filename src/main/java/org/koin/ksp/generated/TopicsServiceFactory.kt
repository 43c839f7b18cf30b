package org.koin.ksp.generated

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.scope.Scope
import function.DefinitionFunction
import parameter.DefinitionParameters
import kotlin.jvm.internal.Lambda

/**
 * It keeps the KoinModule because topicsService is a member of it, not a constructor.
 */
public class TopicsServiceFactory(
  private val `module`: KoinModule,
) : DefinitionFunction<Scope, DefinitionParameters, TopicsService>, Lambda<TopicsService>(2) {
  /**
   * Context must come before ISDKDispatchers to match topicsService's parameter order.
   */
  public override operator fun invoke(scope: Scope, parameters: DefinitionParameters): TopicsService
      = `module`.topicsService(
      scope.b(null, Context::class, null),
      scope.b(null, ISDKDispatchers::class, null),
    )
}
