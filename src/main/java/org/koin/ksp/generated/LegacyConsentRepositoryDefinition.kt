/*
 * Wraps the unqualified LegacyUserConsentDataSource binding in an
 * AndroidLegacyUserConsentRepository, building a new repository object on every call and ignoring
 * params.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LegacyConsentRepositoryDefinition : Function2<Scope, ParametersHolder, AndroidLegacyUserConsentRepository> {
    override fun invoke(_scope: Scope, params: ParametersHolder) = AndroidLegacyUserConsentRepository(
        _scope.get(LegacyUserConsentDataSource::class, null),
    )
}
