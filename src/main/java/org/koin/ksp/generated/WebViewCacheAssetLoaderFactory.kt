/*
 * Provides a GetWebViewCacheAssetLoader by passing the unqualified Context from the Koin scope to
 * provideGetWebViewCacheAssetLoader. CacheAssetLoaderFactory uses the same Context lookup but
 * calls provideGetAdCacheAssetLoader instead.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object WebViewCacheAssetLoaderFactory : Lambda<GetWebViewCacheAssetLoader>(2), Function2<Scope, ParametersHolder, GetWebViewCacheAssetLoader> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): GetWebViewCacheAssetLoader {
      return provideGetWebViewCacheAssetLoader(p1.get(Context::class, null) as Context)
   }
}
