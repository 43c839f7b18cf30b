package org.koin.ksp.generated

import Q4.DefinitionFunction
import com.unity3d.ads.adplayer.AdPlayerScope
import kotlinx.coroutines.E_2
import org.koin.core.scope.Scope
import v5.DefinitionParameters
import app.gdpr.model.NamedQualifier

object AdPlayerScopeDefinition : DefinitionFunction<Scope, DefinitionParameters, AdPlayerScope> {
    /**
     * The "default_dispatcher" qualifier, not the type, decides which E_2 binding AdPlayerScope
     * receives.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = AdPlayerScope(
        _scope.b(null, E_2::class, NamedQualifier("default_dispatcher")),
    )
}
