package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import org.koin.core.scope.Scope
import v5.a_2

/**
 * A new AndroidDeveloperConsentRepository per call, wrapping the DeveloperConsentDataSource
 * returned for this scope without a qualifier.
 */
public object AndroidDeveloperConsentRepositoryFactory : (Scope, a_2) -> AndroidDeveloperConsentRepository {
    override fun invoke(scope: Scope, parameters: a_2): AndroidDeveloperConsentRepository = AndroidDeveloperConsentRepository(
        scope.b(null, DeveloperConsentDataSource::class, null) as DeveloperConsentDataSource,
    )
}
