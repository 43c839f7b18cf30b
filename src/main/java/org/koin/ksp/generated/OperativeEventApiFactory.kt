package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

public object OperativeEventApiFactory : Lambda<GetOperativeEventApi>(2), Function2<Scope, DefinitionParameters, GetOperativeEventApi> {
   override operator fun invoke(p1: Scope, p2: DefinitionParameters): GetOperativeEventApi {
      // OperativeEventRepository first, GetOperativeEventRequest second, matching the
      // constructor's order; a failed first cast means the second p1.b call never runs.
      return GetOperativeEventApi(p1.b(null, OperativeEventRepository::class, null) as OperativeEventRepository,
         p1.b(null, GetOperativeEventRequest::class, null) as GetOperativeEventRequest)
   }
}
