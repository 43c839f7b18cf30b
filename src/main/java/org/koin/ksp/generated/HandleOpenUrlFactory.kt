/*
 * Creates an AndroidHandleOpenUrl from the unqualified Context in the Koin scope. That lookup is
 * its only dependency, and the parameters holder is not read.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object HandleOpenUrlFactory : Lambda<AndroidHandleOpenUrl>(2), Function2<Scope, ParametersHolder, AndroidHandleOpenUrl> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): AndroidHandleOpenUrl {
      return AndroidHandleOpenUrl(p1.get(Context::class, null) as Context)
   }
}
