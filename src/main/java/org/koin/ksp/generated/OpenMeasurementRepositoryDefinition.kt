package org.koin.ksp.generated

import Q4.DefinitionFunction
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import kotlinx.coroutines.E_2
import org.koin.core.scope.Scope
import v5.DefinitionParameters
import app.gdpr.model.NamedQualifier

object OpenMeasurementRepositoryDefinition : DefinitionFunction<Scope, DefinitionParameters, AndroidOpenMeasurementRepository> {
    /**
     * Receives the E_2 under "main_dispatcher", where AdPlayerScope gets "default_dispatcher".
     * OmidManager is looked up unqualified.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = AndroidOpenMeasurementRepository(
        _scope.b(null, E_2::class, NamedQualifier("main_dispatcher")),
        _scope.b(null, OmidManager::class, null),
    )
}
