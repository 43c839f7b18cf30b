package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for GetAndroidAdRequest with all required parameters
 */
object GetAndroidAdRequestFactory : Lambda<GetAndroidAdRequest>(2), Function2<Scope, ParametersHolder, GetAndroidAdRequest> {
  /**
   * Five dependencies are passed in constructor order. All use a null third argument, so no
   * StringQualifier is involved. SessionRepository comes before DeviceInfoRepository here, unlike in
   * GetAndroidAdPlayerContextFactory.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): GetAndroidAdRequest = 
        GetAndroidAdRequest(
            scope.get(GetUniversalRequestForPayLoad::class, null),
            scope.get(SessionRepository::class, null),
            scope.get(DeviceInfoRepository::class, null),
            scope.get(CampaignRepository::class, null),
            scope.get(WebviewConfigurationDataSource::class, null)
        )
  
}
