package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Factory for GetAndroidAdPlayerContext with all required parameters
 */
object GetAndroidAdPlayerContextFactory : Lambda<GetAndroidAdPlayerContext>(2), DefinitionFunction<GetAndroidAdPlayerContext> {
  /**
   * DeviceInfoRepository comes first, then SessionRepository. GetAndroidAdRequestFactory passes
   * these two the other way round for its own constructor, so take care when copying lines between
   * factories.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): GetAndroidAdPlayerContext = 
        GetAndroidAdPlayerContext(
            scope.b(null, DeviceInfoRepository::class, null),
            scope.b(null, SessionRepository::class, null)
        )
  
}
