/*
 * Supplies AndroidDeveloperConsentRepository instances by resolving a DeveloperConsentDataSource
 * from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object AndroidDeveloperConsentRepositoryFactory : (Scope, ParametersHolder) -> AndroidDeveloperConsentRepository {
    /**
     * The lookup passes a null qualifier, so it matches only the default binding of that type, and
     * any runtime parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidDeveloperConsentRepository = AndroidDeveloperConsentRepository(
        scope.get(DeveloperConsentDataSource::class, null) as DeveloperConsentDataSource,
    )
}
