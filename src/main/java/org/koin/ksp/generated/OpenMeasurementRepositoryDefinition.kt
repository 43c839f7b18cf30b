/*
 * Builds an AndroidOpenMeasurementRepository from a qualified dispatcher and an OmidManager,
 * creating a new repository on every call.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

/**
 * The dispatcher is chosen by qualifier, not by type, so renaming "main_dispatcher" here without
 * renaming its binding breaks resolution.
 */
object OpenMeasurementRepositoryDefinition : Function2<Scope, ParametersHolder, AndroidOpenMeasurementRepository> {
    /**
     * Receives the CoroutineDispatcher under "main_dispatcher", where AdPlayerScope gets "default_dispatcher".
     * OmidManager is looked up unqualified.
     */
    override fun invoke(_scope: Scope, params: ParametersHolder) = AndroidOpenMeasurementRepository(
        _scope.get(CoroutineDispatcher::class, StringQualifier("main_dispatcher")),
        _scope.get(OmidManager::class, null),
    )
}
