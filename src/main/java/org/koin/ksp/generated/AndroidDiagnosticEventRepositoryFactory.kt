package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import org.koin.core.scope.Scope
import v5.a_2

/**
 * Needs nothing from the scope; each call returns a new AndroidDiagnosticEventRepository.
 */
public object AndroidDiagnosticEventRepositoryFactory : (Scope, a_2) -> AndroidDiagnosticEventRepository {
    override fun invoke(scope: Scope, parameters: a_2): AndroidDiagnosticEventRepository = AndroidDiagnosticEventRepository(
    )
}
