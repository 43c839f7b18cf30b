/*
 * Supplies a GetAdAssetLoader by resolving the unqualified Android Context from the Koin scope and
 * passing it to provideGetAdCacheAssetLoader. The parameters holder is ignored, so each result
 * depends only on the scope's Context.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object CacheAssetLoaderFactory : Lambda<GetAdAssetLoader>(2), Function2<Scope, ParametersHolder, GetAdAssetLoader> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): GetAdAssetLoader {
      return provideGetAdCacheAssetLoader(p1.get(Context::class, null) as Context)
   }
}
