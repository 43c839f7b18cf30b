/*
 * Creates a GetCommonTransactionRequest wired to the unqualified DeviceInfoRepository from the
 * Koin scope. Whether callers share one instance or get a fresh one depends on how the definition
 * is registered, not on this factory.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object CommonTransactionRequestFactory : Lambda<GetCommonTransactionRequest>(2), Function2<Scope, ParametersHolder, GetCommonTransactionRequest> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): GetCommonTransactionRequest {
      return GetCommonTransactionRequest(p1.get(DeviceInfoRepository::class, null) as DeviceInfoRepository)
   }
}
