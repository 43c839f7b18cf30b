/*
 * Builds a GetAndroidAdDataRefreshRequest by resolving its four collaborators from the Koin Scope
 * it receives. No qualifier is used, so each must be registered under its type alone. The object
 * holds no state between calls.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

public object AdDataRefreshRequestFactory : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest>, Lambda<com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest>(2) {
  /**
   * Each value is passed by position, so the argument order must match the
   * GetAndroidAdDataRefreshRequest constructor.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest = com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest(
      scope.get(GetUniversalRequestForPayLoad::class, null),
      scope.get(SessionRepository::class, null),
      scope.get(DeviceInfoRepository::class, null),
      scope.get(CampaignRepository::class, null),
    )
}
