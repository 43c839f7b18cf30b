/*
 * Supplies Koin with a definition function for LegacyUserConsentFlattenerRulesUseCase, built the
 * same way as the DeveloperConsentFlattenerRulesUseCase factory builds its result.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for LegacyUserConsentFlattenerRulesUseCase with all required parameters
 */
object LegacyUserConsentFlattenerRulesUseCaseFactory : Lambda<LegacyUserConsentFlattenerRulesUseCase>(2), Function2<Scope, ParametersHolder, LegacyUserConsentFlattenerRulesUseCase> {
  /**
   * The scope and params are both unused, and the no-argument constructor supplies the result.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): LegacyUserConsentFlattenerRulesUseCase = 
        LegacyUserConsentFlattenerRulesUseCase()
  
}
