/*
 * Builds a GetAndroidInitializationCompletedRequest for Koin by resolving a
 * GetUniversalRequestForPayLoad and a DeviceInfoRepository from the calling scope and passing them
 * to its constructor in that order.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for GetAndroidInitializationCompletedRequest with all required parameters
 */
object GetAndroidInitializationCompletedRequestFactory : Lambda<GetAndroidInitializationCompletedRequest>(2), Function2<Scope, ParametersHolder, GetAndroidInitializationCompletedRequest> {
  /**
   * Both lookups use a null qualifier. Kotlin evaluates arguments left to right, so
   * GetUniversalRequestForPayLoad resolves before DeviceInfoRepository.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): GetAndroidInitializationCompletedRequest = 
        GetAndroidInitializationCompletedRequest(
            scope.get(GetUniversalRequestForPayLoad::class, null),
            scope.get(DeviceInfoRepository::class, null)
        )
  
}
