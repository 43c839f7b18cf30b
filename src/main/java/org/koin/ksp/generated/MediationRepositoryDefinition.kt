/*
 * Builds an AndroidMediationRepository around whatever instance the scope returns for
 * MediationDataSource, creating a new repository on each call.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object MediationRepositoryDefinition : Function2<Scope, ParametersHolder, AndroidMediationRepository> {
    override fun invoke(_scope: Scope, params: ParametersHolder) = AndroidMediationRepository(
        _scope.get(MediationDataSource::class, null),
    )
}
