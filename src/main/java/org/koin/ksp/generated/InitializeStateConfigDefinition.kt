/*
 * Koin factory for InitializeStateConfig that combines the scope's ISDKDispatchers with
 * InitializeStateConfigWithLoader; InitializeSdkDefinition in turn asks the scope for
 * InitializeStateConfig.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object InitializeStateConfigDefinition : Function2<Scope, ParametersHolder, InitializeStateConfig> {
  /**
   * Both lookups use no qualifier, so each needs a default binding of its class.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): InitializeStateConfig =
      InitializeStateConfig(_scope.get(ISDKDispatchers::class, null) as
      ISDKDispatchers,_scope.get(InitializeStateConfigWithLoader::class, null) as
      InitializeStateConfigWithLoader)
}
