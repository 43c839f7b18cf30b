package org.koin.ksp.generated

import definition.DefinitionFunction
import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Factory for BackgroundWorker.
 */
object BackgroundWorkerFactory : Lambda<BackgroundWorker>(2), DefinitionFunction<BackgroundWorker> {
  /**
   * Its only dependency is the Context requested from scope, with null as the third argument.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): BackgroundWorker = 
        BackgroundWorker(
            scope.b(null, Context::class, null)
        )
  
}
