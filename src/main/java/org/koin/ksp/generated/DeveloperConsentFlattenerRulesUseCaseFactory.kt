/*
 * Supplies Koin with a definition function that creates a DeveloperConsentFlattenerRulesUseCase,
 * which needs nothing from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for DeveloperConsentFlattenerRulesUseCase with all required parameters
 */
object DeveloperConsentFlattenerRulesUseCaseFactory : Lambda<DeveloperConsentFlattenerRulesUseCase>(2), Function2<Scope, ParametersHolder, DeveloperConsentFlattenerRulesUseCase> {
  /**
   * Nothing is looked up in the scope and params is ignored; the result comes straight from the
   * no-argument constructor.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): DeveloperConsentFlattenerRulesUseCase = 
        DeveloperConsentFlattenerRulesUseCase()
  
}
