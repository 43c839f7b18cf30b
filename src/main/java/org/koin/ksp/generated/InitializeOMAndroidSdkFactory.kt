/*
 * Builds an InitializeOMAndroidSDK for Koin from four scope lookups, a Context,
 * SendDiagnosticEvent, SessionRepository and OpenMeasurementRepository, which are passed
 * positionally to its constructor.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object InitializeOMAndroidSdkFactory : Lambda<InitializeOMAndroidSDK>(2), Function2<Scope, ParametersHolder, InitializeOMAndroidSDK> {
  /**
   * All four lookups use null qualifiers and resolve in argument order, so a lookup that throws
   * stops the ones after it. params is unused.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): InitializeOMAndroidSDK = 
        InitializeOMAndroidSDK(
            scope.get(Context::class, null),
            scope.get(SendDiagnosticEvent::class, null),
            scope.get(SessionRepository::class, null),
            scope.get(OpenMeasurementRepository::class, null)
        )
  
}
