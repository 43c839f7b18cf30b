package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object AndroidOmFinishSessionFactory : DefinitionFunction<Scope, DefinitionParameters, AndroidOmFinishSession> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AndroidOmFinishSession {
        // The open measurement repository comes first and the diagnostic sender second, matching
        // the constructor. CommonClearCacheFactory takes the same SendDiagnosticEvent type.
        return AndroidOmFinishSession(scope.b<OpenMeasurementRepository>(null, OpenMeasurementRepository::class, null), scope.b<SendDiagnosticEvent>(null, SendDiagnosticEvent::class, null))
    }
}
