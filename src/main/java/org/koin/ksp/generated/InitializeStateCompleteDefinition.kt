/*
 * Koin factory that builds InitializeStateComplete from the scope's unqualified ISDKDispatchers;
 * InitializeSdkDefinition resolves it as one of InitializeSDK's nine dependencies.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object InitializeStateCompleteDefinition : Function2<Scope, ParametersHolder, InitializeStateComplete> {
  /**
   * Resolution parameters are ignored.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): InitializeStateComplete =
      InitializeStateComplete(_scope.get(ISDKDispatchers::class, null) as
      ISDKDispatchers)
}
