package org.koin.ksp.generated

import Q4.DefinitionFunction
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import org.koin.core.scope.Scope
import v5.DefinitionParameters

object MediationRepositoryDefinition : DefinitionFunction<Scope, DefinitionParameters, AndroidMediationRepository> {
    /**
     * The only lookup is MediationDataSource, unqualified, and it is handed to
     * AndroidMediationRepository's constructor.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = AndroidMediationRepository(
        _scope.b(null, MediationDataSource::class, null),
    )
}
