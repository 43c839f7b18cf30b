/*
 * Koin factory that assembles InitializeSDK from nine unqualified scope bindings: the dispatchers,
 * ConfigFileFromLocalStorage and seven initialize-state tasks. Three of these types also have
 * factories in this document: ConfigFileFromLocalStorage, InitializeStateConfig and
 * InitializeStateComplete.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object InitializeSdkDefinition : Function2<Scope, ParametersHolder, InitializeSDK> {
  /**
   * Arguments go in constructor order: dispatchers, ConfigFileFromLocalStorage, then Reset, Error,
   * Config, Create, LoadCache, LoadWeb, Complete. Each lookup is keyed by class alone, so
   * reordering them breaks the casts or the constructor match rather than silently swapping
   * values.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): InitializeSDK =
      InitializeSDK(_scope.get(ISDKDispatchers::class, null) as
      ISDKDispatchers,_scope.get(ConfigFileFromLocalStorage::class, null) as
      ConfigFileFromLocalStorage,_scope.get(InitializeStateReset::class, null) as
      InitializeStateReset,_scope.get(InitializeStateError::class, null) as
      InitializeStateError,_scope.get(InitializeStateConfig::class, null) as
      InitializeStateConfig,_scope.get(InitializeStateCreate::class, null) as
      InitializeStateCreate,_scope.get(InitializeStateLoadCache::class, null) as
      InitializeStateLoadCache,_scope.get(InitializeStateLoadWeb::class, null) as
      InitializeStateLoadWeb,_scope.get(InitializeStateComplete::class, null) as
      InitializeStateComplete)
}
