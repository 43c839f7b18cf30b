package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object InitializeStateNetworkErrorFactory : Lambda<InitializeStateNetworkError>(2), Function2<Scope, ParametersHolder, InitializeStateNetworkError> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): InitializeStateNetworkError {
      // p1.b gets a null third argument here, unlike the CoroutineDispatcher calls in other
      // factories, which pass a StringQualifier.
      return InitializeStateNetworkError(p1.get(ISDKDispatchers::class, null) as ISDKDispatchers)
   }
}
