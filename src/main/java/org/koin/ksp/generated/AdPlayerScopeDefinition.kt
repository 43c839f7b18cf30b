package org.koin.ksp.generated

import com.unity3d.ads.adplayer.AdPlayerScope
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

object AdPlayerScopeDefinition : Function2<Scope, ParametersHolder, AdPlayerScope> {
    /**
     * The "default_dispatcher" qualifier, not the type, decides which CoroutineDispatcher binding AdPlayerScope
     * receives.
     */
    override fun invoke(_scope: Scope, params: ParametersHolder) = AdPlayerScope(
        _scope.get(CoroutineDispatcher::class, StringQualifier("default_dispatcher")),
    )
}
