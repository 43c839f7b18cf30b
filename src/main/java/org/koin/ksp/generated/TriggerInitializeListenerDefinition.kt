package org.koin.ksp.generated

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.E_2
import org.koin.core.scope.Scope
import parameter.DefinitionParameters
import app.gdpr.model.StringValue

/**
 * Stateless object. Each invoke builds a new TriggerInitializeListener.
 */
public object TriggerInitializeListenerDefinition : (Scope, DefinitionParameters) -> TriggerInitializeListener {
    /**
     * Requests E_2 with "main_dispatcher", the same label LegacyShowUseCase uses. This differs
     * from the "io_dispatcher" and "default_dispatcher" lookups in the other definitions.
     */
    public override fun invoke(scope: Scope, definitionParameters: DefinitionParameters):
            TriggerInitializeListener = TriggerInitializeListener(
        scope.b(
                                    null,
                                    E_2::class,
                                    StringValue("main_dispatcher")
                                ) as kotlinx.coroutines.E_2)
}
