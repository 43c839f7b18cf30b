package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import org.koin.core.scope.Scope
import v5.DefinitionParameters

/**
 * Each call builds a new ConfigFileFromLocalStorage from only the scope's ISDKDispatchers, and
 * _params is ignored.
 */
object ConfigFileFromLocalStorageDefinition : Function2<Scope, DefinitionParameters, ConfigFileFromLocalStorage> {
  override fun invoke(_scope: Scope, _params: DefinitionParameters): ConfigFileFromLocalStorage =
      ConfigFileFromLocalStorage(_scope.b(null, ISDKDispatchers::class, null) as ISDKDispatchers)
}
