/*
 * Supplies Koin with a LegacyLoadUseCase built from seven dependencies in the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.LegacyLoadUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object LegacyLoadUseCaseFactory : (Scope, ParametersHolder) -> LegacyLoadUseCase {
    /**
     * The first argument must be the "main_dispatcher" dispatcher; the remaining six are resolved
     * by type alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : LegacyLoadUseCase = LegacyLoadUseCase(scope.get<CoroutineDispatcher>(qualifier = org.koin.core.qualifier.StringQualifier("main_dispatcher")), scope.get(), scope.get(),
	scope.get(), scope.get(), scope.get(),
	scope.get())
}
