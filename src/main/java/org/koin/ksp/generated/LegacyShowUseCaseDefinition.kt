/*
 * Assembles a LegacyShowUseCase from seven scope lookups passed by position to its constructor.
 * Only the first, the CoroutineDispatcher, carries a label, "main_dispatcher"; the other six are
 * resolved by class alone. Kotlin evaluates arguments left to right, so the lookups run in the
 * listed order, and a failure in one stops the later ones before the constructor runs.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.LegacyShowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

public object LegacyShowUseCaseDefinition : (Scope, ParametersHolder) -> LegacyShowUseCase {
    /**
     * Arguments bind by position, so their order must follow the LegacyShowUseCase constructor;
     * each cast names the requested class again, and a mismatch between lookup and cast would
     * throw ClassCastException.
     */
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder): LegacyShowUseCase =
            LegacyShowUseCase(
        scope.get(
                                    CoroutineDispatcher::class,
                                    StringQualifier("main_dispatcher")
                                ) as kotlinx.coroutines.CoroutineDispatcher, 
        scope.get(
                                    com.unity3d.ads.core.domain.Show::class,
                                    null
                                ) as com.unity3d.ads.core.domain.Show, 
        scope.get(
                                    AdRepository::class,
                                    null
                                ) as AdRepository, 
        scope.get(
                                    com.unity3d.ads.core.domain.SendDiagnosticEvent::class,
                                    null
                                ) as com.unity3d.ads.core.domain.SendDiagnosticEvent, 
        scope.get(
                                    com.unity3d.ads.core.domain.events.GetOperativeEventApi::class,
                                    null
                                ) as com.unity3d.ads.core.domain.events.GetOperativeEventApi, 
        scope.get(
                                    com.unity3d.ads.core.domain.GetInitializationState::class,
                                    null
                                ) as com.unity3d.ads.core.domain.GetInitializationState, 
        scope.get(
                                    com.unity3d.ads.core.data.repository.SessionRepository::class,
                                    null
                                ) as com.unity3d.ads.core.data.repository.SessionRepository)
}
