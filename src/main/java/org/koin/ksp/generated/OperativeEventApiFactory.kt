/*
 * Creates a GetOperativeEventApi from two unqualified scope lookups, the OperativeEventRepository
 * and then the GetOperativeEventRequest. If either definition is missing, Koin's resolution fails.
 * The casts throw ClassCastException if the scope returns another type.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object OperativeEventApiFactory : Lambda<GetOperativeEventApi>(2), Function2<Scope, ParametersHolder, GetOperativeEventApi> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): GetOperativeEventApi {
      return GetOperativeEventApi(p1.get(OperativeEventRepository::class, null) as OperativeEventRepository,
         p1.get(GetOperativeEventRequest::class, null) as GetOperativeEventRequest)
   }
}
