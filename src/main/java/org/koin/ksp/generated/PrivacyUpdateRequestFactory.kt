/*
 * Builds GetPrivacyUpdateRequest around the GetUniversalRequestForPayLoad resolved from the scope
 * without a qualifier. Any parameters supplied at resolution are ignored.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object PrivacyUpdateRequestFactory : (Scope, ParametersHolder) -> GetPrivacyUpdateRequest {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPrivacyUpdateRequest = GetPrivacyUpdateRequest(
        scope.get(GetUniversalRequestForPayLoad::class, null) as GetUniversalRequestForPayLoad,
    )
}
