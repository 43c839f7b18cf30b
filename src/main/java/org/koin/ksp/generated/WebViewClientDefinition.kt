/*
 * Builds an AndroidWebViewClient from two asset-loader getters and a cached-asset use case, all
 * resolved by type alone.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.domain.GetCachedAsset
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The three constructor arguments have distinct types, so placing one in the wrong position fails
 * to compile.
 */
object WebViewClientDefinition : Function2<Scope, ParametersHolder, AndroidWebViewClient> {
    override fun invoke(_scope: Scope, params: ParametersHolder) = AndroidWebViewClient(
        _scope.get(GetWebViewCacheAssetLoader::class, null),
        _scope.get(GetAdAssetLoader::class, null),
        _scope.get(GetCachedAsset::class, null),
    )
}
