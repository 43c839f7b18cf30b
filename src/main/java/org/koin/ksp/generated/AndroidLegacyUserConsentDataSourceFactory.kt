package org.koin.ksp.generated

import org.koin.core.qualifier.StringQualifier
import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for AndroidLegacyUserConsentDataSource with all required parameters
 */
object AndroidLegacyUserConsentDataSourceFactory : Lambda<AndroidLegacyUserConsentDataSource>(2), Function2<Scope, ParametersHolder, AndroidLegacyUserConsentDataSource> {
  /**
   * This differs from AndroidDeveloperConsentDataSourceFactory only in its StringQualifier arguments.
   * "legacy_privacy_rules" and "PRIVATE" replace "dev_consent_privacy_rules" and "PUBLIC" for the
   * same two classes.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): AndroidLegacyUserConsentDataSource = 
        AndroidLegacyUserConsentDataSource(
            scope.get(FlattenerRulesUseCase::class, StringQualifier("legacy_privacy_rules")),
            scope.get(JsonStorage::class, StringQualifier("PRIVATE"))
        )
  
}
