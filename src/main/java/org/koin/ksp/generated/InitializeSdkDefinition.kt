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
import v5.DefinitionParameters

object InitializeSdkDefinition : Function2<Scope, DefinitionParameters, InitializeSDK> {
  /**
   * There are nine positional arguments, none with a qualifier. The order must match the
   * InitializeSDK constructor: dispatchers, the local config file task, then the reset, error,
   * config, create, load cache, load web and complete states. A null fails its cast.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): InitializeSDK =
      InitializeSDK(_scope.b(null, ISDKDispatchers::class, null) as
      ISDKDispatchers,_scope.b(null, ConfigFileFromLocalStorage::class, null) as
      ConfigFileFromLocalStorage,_scope.b(null, InitializeStateReset::class, null) as
      InitializeStateReset,_scope.b(null, InitializeStateError::class, null) as
      InitializeStateError,_scope.b(null, InitializeStateConfig::class, null) as
      InitializeStateConfig,_scope.b(null, InitializeStateCreate::class, null) as
      InitializeStateCreate,_scope.b(null, InitializeStateLoadCache::class, null) as
      InitializeStateLoadCache,_scope.b(null, InitializeStateLoadWeb::class, null) as
      InitializeStateLoadWeb,_scope.b(null, InitializeStateComplete::class, null) as
      InitializeStateComplete)
}
