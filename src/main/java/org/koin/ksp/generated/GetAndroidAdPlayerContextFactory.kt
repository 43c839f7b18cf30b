/*
 * Creates a GetAndroidAdPlayerContext for Koin from the scope's DeviceInfoRepository and
 * SessionRepository, both resolved on each call.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for GetAndroidAdPlayerContext with all required parameters
 */
object GetAndroidAdPlayerContextFactory : Lambda<GetAndroidAdPlayerContext>(2), Function2<Scope, ParametersHolder, GetAndroidAdPlayerContext> {
  /**
   * The arguments are positional: DeviceInfoRepository is resolved and passed first, then
   * SessionRepository, both from unqualified bindings. params is ignored.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): GetAndroidAdPlayerContext = 
        GetAndroidAdPlayerContext(
            scope.get(DeviceInfoRepository::class, null),
            scope.get(SessionRepository::class, null)
        )
  
}
