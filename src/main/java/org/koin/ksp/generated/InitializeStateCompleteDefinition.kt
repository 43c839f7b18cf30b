package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete
import org.koin.core.scope.Scope
import v5.DefinitionParameters

object InitializeStateCompleteDefinition : Function2<Scope, DefinitionParameters, InitializeStateComplete> {
  /**
   * Each call builds a new InitializeStateComplete from only the scope's ISDKDispatchers, and
   * _params is ignored.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): InitializeStateComplete =
      InitializeStateComplete(_scope.b(null, ISDKDispatchers::class, null) as
      ISDKDispatchers)
}
