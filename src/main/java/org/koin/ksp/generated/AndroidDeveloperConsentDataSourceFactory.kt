package org.koin.ksp.generated

import org.koin.core.qualifier.StringQualifier
import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for AndroidDeveloperConsentDataSource with all required parameters
 */
object AndroidDeveloperConsentDataSourceFactory : Lambda<AndroidDeveloperConsentDataSource>(2), Function2<Scope, ParametersHolder, AndroidDeveloperConsentDataSource> {
  /**
   * Both requests carry a StringQualifier: "dev_consent_privacy_rules" for FlattenerRulesUseCase and
   * "PUBLIC" for JsonStorage. The legacy factory uses "legacy_privacy_rules" and "PRIVATE" for the
   * same classes.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): AndroidDeveloperConsentDataSource = 
        AndroidDeveloperConsentDataSource(
            scope.get(FlattenerRulesUseCase::class, StringQualifier("dev_consent_privacy_rules")),
            scope.get(JsonStorage::class, StringQualifier("PUBLIC"))
        )
  
}
