/*
 * Produces an AndroidDiagnosticEventRepository through its no-argument constructor. Neither the
 * scope nor the parameters are consulted, so each call returns a new instance.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object AndroidDiagnosticEventRepositoryFactory : (Scope, ParametersHolder) -> AndroidDiagnosticEventRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidDiagnosticEventRepository = AndroidDiagnosticEventRepository(
    )
}
