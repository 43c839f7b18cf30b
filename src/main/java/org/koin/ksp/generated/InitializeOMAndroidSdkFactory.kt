package org.koin.ksp.generated

import definition.DefinitionFunction
import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Factory for InitializeOMAndroidSDK with its four dependencies taken from scope.
 */
object InitializeOMAndroidSdkFactory : Lambda<InitializeOMAndroidSDK>(2), DefinitionFunction<InitializeOMAndroidSDK> {
  /**
   * Arguments are positional and follow the constructor order: Context, SendDiagnosticEvent,
   * SessionRepository, OpenMeasurementRepository.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): InitializeOMAndroidSDK = 
        InitializeOMAndroidSDK(
            scope.b(null, Context::class, null),
            scope.b(null, SendDiagnosticEvent::class, null),
            scope.b(null, SessionRepository::class, null),
            scope.b(null, OpenMeasurementRepository::class, null)
        )
  
}
