package org.koin.ksp.generated

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.scope.Scope
import v5.a_2

/**
 * Each call builds a GetPrivacyUpdateRequest around the unqualified GetUniversalRequestForPayLoad
 * from this scope.
 */
public object PrivacyUpdateRequestFactory : (Scope, a_2) -> GetPrivacyUpdateRequest {
    override fun invoke(scope: Scope, parameters: a_2): GetPrivacyUpdateRequest = GetPrivacyUpdateRequest(
        scope.b(null, GetUniversalRequestForPayLoad::class, null) as GetUniversalRequestForPayLoad,
    )
}
