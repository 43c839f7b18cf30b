package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import org.koin.core.scope.Scope
import v5.DefinitionParameters

object InitializeStateConfigDefinition : Function2<Scope, DefinitionParameters, InitializeStateConfig> {
  /**
   * Dispatchers come first and InitializeStateConfigWithLoader second, matching the constructor.
   * Both casts are non-null, so neither value may be null.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): InitializeStateConfig =
      InitializeStateConfig(_scope.b(null, ISDKDispatchers::class, null) as
      ISDKDispatchers,_scope.b(null, InitializeStateConfigWithLoader::class, null) as
      InitializeStateConfigWithLoader)
}
