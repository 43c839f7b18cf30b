package org.koin.ksp.generated

import definition.DefinitionFunction
import app.gdpr.model.StringValue
import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

/**
 * Factory for AndroidLegacyUserConsentDataSource with all required parameters
 */
object AndroidLegacyUserConsentDataSourceFactory : Lambda<AndroidLegacyUserConsentDataSource>(2), DefinitionFunction<AndroidLegacyUserConsentDataSource> {
  /**
   * This differs from AndroidDeveloperConsentDataSourceFactory only in its StringValue arguments.
   * "legacy_privacy_rules" and "PRIVATE" replace "dev_consent_privacy_rules" and "PUBLIC" for the
   * same two classes.
   */
  override operator fun invoke(scope: Scope, params: DefinitionParameters): AndroidLegacyUserConsentDataSource = 
        AndroidLegacyUserConsentDataSource(
            scope.b(null, FlattenerRulesUseCase::class, StringValue("legacy_privacy_rules")),
            scope.b(null, JsonStorage::class, StringValue("PRIVATE"))
        )
  
}
