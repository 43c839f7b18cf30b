package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

object WebViewContainerUseCaseDefinition : Function2<Scope, ParametersHolder, AndroidGetWebViewContainerUseCase> {
    /**
     * The two CoroutineDispatcher values share a type and differ only by qualifier. "main_dispatcher" must come
     * before "default_dispatcher" to match the constructor, and the compiler cannot catch a swap.
     */
    override fun invoke(_scope: Scope, params: ParametersHolder) = AndroidGetWebViewContainerUseCase(
        _scope.get(Context::class, null),
        _scope.get(AndroidWebViewClient::class, null),
        _scope.get(SendWebViewClientErrorDiagnostics::class, null),
        _scope.get(CoroutineDispatcher::class, StringQualifier("main_dispatcher")),
        _scope.get(CoroutineDispatcher::class, StringQualifier("default_dispatcher")),
    )
}
