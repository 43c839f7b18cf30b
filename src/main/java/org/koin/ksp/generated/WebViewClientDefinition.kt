package org.koin.ksp.generated

import Q4.DefinitionFunction
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.domain.GetCachedAsset
import org.koin.core.scope.Scope
import v5.DefinitionParameters

object WebViewClientDefinition : DefinitionFunction<Scope, DefinitionParameters, AndroidWebViewClient> {
    /**
     * Three unqualified dependencies are passed in constructor order: the cache asset loader, then
     * the ad asset loader, then GetCachedAsset.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = AndroidWebViewClient(
        _scope.b(null, GetWebViewCacheAssetLoader::class, null),
        _scope.b(null, GetAdAssetLoader::class, null),
        _scope.b(null, GetCachedAsset::class, null),
    )
}
