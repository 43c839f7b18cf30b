package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Factory for GetAndroidClientInfo with all required parameters
 */
object GetAndroidClientInfoFactory : Lambda<GetAndroidClientInfo>(2), DefinitionFunction<GetAndroidClientInfo> {
  /**
   * SessionRepository is passed before MediationRepository. Both are requested with null as the
   * third argument, so no StringValue tells them apart.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): GetAndroidClientInfo = 
        GetAndroidClientInfo(
            scope.b(null, SessionRepository::class, null),
            scope.b(null, MediationRepository::class, null)
        )
  
}
