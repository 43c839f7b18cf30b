package org.koin.ksp.generated

import definition.DefinitionFunction
import app.gdpr.model.StringValue
import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Factory for AndroidDeveloperConsentDataSource with all required parameters
 */
object AndroidDeveloperConsentDataSourceFactory : Lambda<AndroidDeveloperConsentDataSource>(2), DefinitionFunction<AndroidDeveloperConsentDataSource> {
  /**
   * Both requests carry a StringValue: "dev_consent_privacy_rules" for FlattenerRulesUseCase and
   * "PUBLIC" for JsonStorage. The legacy factory uses "legacy_privacy_rules" and "PRIVATE" for the
   * same classes.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): AndroidDeveloperConsentDataSource = 
        AndroidDeveloperConsentDataSource(
            scope.b(null, FlattenerRulesUseCase::class, StringValue("dev_consent_privacy_rules")),
            scope.b(null, JsonStorage::class, StringValue("PUBLIC"))
        )
  
}
