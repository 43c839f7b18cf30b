/*
 * Koin factory for FetchGLInfoDataMigration that wires in the scope's unqualified
 * GetOpenGLRendererInfo binding as its only constructor argument.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FetchGlInfoDataMigrationDefinition : Function2<Scope, ParametersHolder, FetchGLInfoDataMigration> {
  /**
   * Parameters passed at resolution time are not used.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): FetchGLInfoDataMigration =
      FetchGLInfoDataMigration(_scope.get(GetOpenGLRendererInfo::class, null) as GetOpenGLRendererInfo)
}
