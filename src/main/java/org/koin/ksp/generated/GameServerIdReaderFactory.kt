package org.koin.ksp.generated

import org.koin.core.qualifier.StringQualifier
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for GameServerIdReader backed by the "PUBLIC" JsonStorage
 */
object GameServerIdReaderFactory : Lambda<GameServerIdReader>(2), Function2<Scope, ParametersHolder, GameServerIdReader> {
  /**
   * JsonStorage::class is passed with StringQualifier("PUBLIC").
   * AndroidLegacyUserConsentDataSourceFactory passes the same class with "PRIVATE", so this string
   * alone separates the two requests.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): GameServerIdReader = 
        GameServerIdReader(scope.get(JsonStorage::class, StringQualifier("PUBLIC")))
  
}
