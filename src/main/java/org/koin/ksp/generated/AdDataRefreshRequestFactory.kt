package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.scope.Scope
import function.DefinitionFunction
import parameter.DefinitionParameters
import kotlin.jvm.internal.Lambda

/**
 * GetAndroidAdDataRefreshRequest is built from four dependencies, and parameters is not used.
 */
public object AdDataRefreshRequestFactory : DefinitionFunction<Scope, DefinitionParameters, com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest>, Lambda<com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest>(2) {
  /**
   * The order is GetUniversalRequestForPayLoad, SessionRepository, DeviceInfoRepository,
   * CampaignRepository; reordering the lines changes which constructor slot each one fills.
   */
  public override operator fun invoke(scope: Scope, parameters: DefinitionParameters):
      com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest = com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest(
      scope.b(null, GetUniversalRequestForPayLoad::class, null),
      scope.b(null, SessionRepository::class, null),
      scope.b(null, DeviceInfoRepository::class, null),
      scope.b(null, CampaignRepository::class, null),
    )
}
