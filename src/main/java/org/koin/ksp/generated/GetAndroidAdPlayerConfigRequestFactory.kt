/*
 * Builds a GetAndroidAdPlayerConfigRequest for Koin, wiring in the GetUniversalRequestForPayLoad
 * found in the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for GetAndroidAdPlayerConfigRequest with all required parameters
 */
object GetAndroidAdPlayerConfigRequestFactory : Lambda<GetAndroidAdPlayerConfigRequest>(2), Function2<Scope, ParametersHolder, GetAndroidAdPlayerConfigRequest> {
  /**
   * The dependency is fetched by class with a null qualifier, so the unqualified binding is used;
   * params is not read.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): GetAndroidAdPlayerConfigRequest = 
        GetAndroidAdPlayerConfigRequest(
            scope.get(GetUniversalRequestForPayLoad::class, null)
        )
  
}
