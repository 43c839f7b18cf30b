package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Factory for GetAndroidAdPlayerConfigRequest with all required parameters
 */
object GetAndroidAdPlayerConfigRequestFactory : Lambda<GetAndroidAdPlayerConfigRequest>(2), DefinitionFunction<GetAndroidAdPlayerConfigRequest> {
  /**
   * Only GetUniversalRequestForPayLoad is requested, with null as the third argument. A new
   * constructor parameter needs a matching scope.b line here.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): GetAndroidAdPlayerConfigRequest = 
        GetAndroidAdPlayerConfigRequest(
            scope.b(null, GetUniversalRequestForPayLoad::class, null)
        )
  
}
