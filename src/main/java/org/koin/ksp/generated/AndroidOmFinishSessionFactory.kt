/*
 * Builds an AndroidOmFinishSession for Koin by resolving its two collaborators from the scope and
 * passing them to the constructor in order.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AndroidOmFinishSessionFactory : Function2<Scope, ParametersHolder, AndroidOmFinishSession> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidOmFinishSession {
        // Both lookups pass a null qualifier, so the unqualified OpenMeasurementRepository and
        // SendDiagnosticEvent bindings are the ones used.
        return AndroidOmFinishSession(scope.get<OpenMeasurementRepository>(OpenMeasurementRepository::class, null), scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null))
    }
}
