/*
 * Koin factory that builds a ConfigFileFromLocalStorage from the scope's unqualified
 * ISDKDispatchers binding.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ConfigFileFromLocalStorageDefinition : Function2<Scope, ParametersHolder, ConfigFileFromLocalStorage> {
  /**
   * Call-time parameters are ignored, and a missing ISDKDispatchers binding makes the scope lookup
   * fail.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): ConfigFileFromLocalStorage =
      ConfigFileFromLocalStorage(_scope.get(ISDKDispatchers::class, null) as ISDKDispatchers)
}
