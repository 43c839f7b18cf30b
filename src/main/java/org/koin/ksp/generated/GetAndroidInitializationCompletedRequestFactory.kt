package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Factory for GetAndroidInitializationCompletedRequest with all required parameters
 */
object GetAndroidInitializationCompletedRequestFactory : Lambda<GetAndroidInitializationCompletedRequest>(2), DefinitionFunction<GetAndroidInitializationCompletedRequest> {
  /**
   * GetUniversalRequestForPayLoad comes first, then DeviceInfoRepository, in constructor order.
   * GetAndroidAdPlayerConfigRequestFactory passes the same first argument but no
   * DeviceInfoRepository.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): GetAndroidInitializationCompletedRequest = 
        GetAndroidInitializationCompletedRequest(
            scope.b(null, GetUniversalRequestForPayLoad::class, null),
            scope.b(null, DeviceInfoRepository::class, null)
        )
  
}
