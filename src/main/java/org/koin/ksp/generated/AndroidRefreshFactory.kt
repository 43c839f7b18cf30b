/*
 * Builds an AndroidRefresh for Koin by resolving four dependencies from the scope and passing them
 * to its constructor in that order. Two lookups use string qualifiers, "default_dispatcher" and
 * "ad_req", so they select named definitions instead of unqualified ones. The parameters holder is
 * never read.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

public object AndroidRefreshFactory : Lambda<AndroidRefresh>(2), Function2<Scope, ParametersHolder, AndroidRefresh> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): AndroidRefresh {
      return AndroidRefresh(p1.get(CoroutineDispatcher::class, StringQualifier("default_dispatcher")) as CoroutineDispatcher,
         p1.get(GetAdDataRefreshRequest::class, null) as GetAdDataRefreshRequest,
         p1.get(GetRequestPolicy::class, StringQualifier("ad_req")) as GetRequestPolicy,
         p1.get(GatewayClient::class, null) as GatewayClient)
   }
}
