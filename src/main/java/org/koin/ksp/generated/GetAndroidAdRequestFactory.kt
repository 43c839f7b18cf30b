package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Factory for GetAndroidAdRequest with all required parameters
 */
object GetAndroidAdRequestFactory : Lambda<GetAndroidAdRequest>(2), DefinitionFunction<GetAndroidAdRequest> {
  /**
   * Five dependencies are passed in constructor order. All use a null third argument, so no
   * StringValue is involved. SessionRepository comes before DeviceInfoRepository here, unlike in
   * GetAndroidAdPlayerContextFactory.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): GetAndroidAdRequest = 
        GetAndroidAdRequest(
            scope.b(null, GetUniversalRequestForPayLoad::class, null),
            scope.b(null, SessionRepository::class, null),
            scope.b(null, DeviceInfoRepository::class, null),
            scope.b(null, CampaignRepository::class, null),
            scope.b(null, WebviewConfigurationDataSource::class, null)
        )
  
}
