package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for GetAndroidClientInfo with all required parameters
 */
object GetAndroidClientInfoFactory : Lambda<GetAndroidClientInfo>(2), Function2<Scope, ParametersHolder, GetAndroidClientInfo> {
  /**
   * SessionRepository is passed before MediationRepository. Both are requested with null as the
   * third argument, so no StringQualifier tells them apart.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): GetAndroidClientInfo = 
        GetAndroidClientInfo(
            scope.get(SessionRepository::class, null),
            scope.get(MediationRepository::class, null)
        )
  
}
