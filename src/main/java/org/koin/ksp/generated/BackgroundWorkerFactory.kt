/*
 * Turns a Koin scope into a BackgroundWorker by resolving the Context that the worker needs.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BackgroundWorkerFactory : Lambda<BackgroundWorker>(2), Function2<Scope, ParametersHolder, BackgroundWorker> {
  /**
   * The qualifier is null, so the Context comes from the unqualified binding; params goes unused.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): BackgroundWorker = 
        BackgroundWorker(
            scope.get(Context::class, null)
        )
  
}
