package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

public object InitializeStateNetworkErrorFactory : Lambda<InitializeStateNetworkError>(2), Function2<Scope, DefinitionParameters, InitializeStateNetworkError> {
   override operator fun invoke(p1: Scope, p2: DefinitionParameters): InitializeStateNetworkError {
      // p1.b gets a null third argument here, unlike the CoroutineDispatcher calls in other
      // factories, which pass a StringValue.
      return InitializeStateNetworkError(p1.b(null, ISDKDispatchers::class, null) as ISDKDispatchers)
   }
}
