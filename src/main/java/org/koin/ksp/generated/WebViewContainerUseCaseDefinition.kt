package org.koin.ksp.generated

import Q4.DefinitionFunction
import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import kotlinx.coroutines.E_2
import org.koin.core.scope.Scope
import v5.DefinitionParameters
import app.gdpr.model.NamedQualifier

object WebViewContainerUseCaseDefinition : DefinitionFunction<Scope, DefinitionParameters, AndroidGetWebViewContainerUseCase> {
    /**
     * The two E_2 values share a type and differ only by qualifier. "main_dispatcher" must come
     * before "default_dispatcher" to match the constructor, and the compiler cannot catch a swap.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = AndroidGetWebViewContainerUseCase(
        _scope.b(null, Context::class, null),
        _scope.b(null, AndroidWebViewClient::class, null),
        _scope.b(null, SendWebViewClientErrorDiagnostics::class, null),
        _scope.b(null, E_2::class, NamedQualifier("main_dispatcher")),
        _scope.b(null, E_2::class, NamedQualifier("default_dispatcher")),
    )
}
