package org.koin.ksp.generated

import Q4.DefinitionFunction
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import org.koin.core.scope.Scope
import v5.DefinitionParameters

object LegacyConsentRepositoryDefinition : DefinitionFunction<Scope, DefinitionParameters, AndroidLegacyUserConsentRepository> {
    /**
     * The repository has one dependency: the LegacyUserConsentDataSource, looked up without a
     * qualifier and passed straight to the constructor.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = AndroidLegacyUserConsentRepository(
        _scope.b(null, LegacyUserConsentDataSource::class, null),
    )
}
