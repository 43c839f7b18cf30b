package org.koin.ksp.generated

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

/**
 * Stateless object. Each invoke builds a new TriggerInitializeListener.
 */
public object TriggerInitializeListenerDefinition : (Scope, ParametersHolder) -> TriggerInitializeListener {
    /**
     * Requests CoroutineDispatcher with "main_dispatcher", the same label LegacyShowUseCase uses. This differs
     * from the "io_dispatcher" and "default_dispatcher" lookups in the other definitions.
     */
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder):
            TriggerInitializeListener = TriggerInitializeListener(
        scope.get(
                                    CoroutineDispatcher::class,
                                    StringQualifier("main_dispatcher")
                                ) as kotlinx.coroutines.CoroutineDispatcher)
}
