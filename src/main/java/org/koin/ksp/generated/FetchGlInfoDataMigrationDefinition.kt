package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import org.koin.core.scope.Scope
import v5.DefinitionParameters

/**
 * The migration depends only on the scope's GetOpenGLRendererInfo, and _params is not read.
 */
object FetchGlInfoDataMigrationDefinition : Function2<Scope, DefinitionParameters, FetchGLInfoDataMigration> {
  override fun invoke(_scope: Scope, _params: DefinitionParameters): FetchGLInfoDataMigration =
      FetchGLInfoDataMigration(_scope.b(null, GetOpenGLRendererInfo::class, null) as GetOpenGLRendererInfo)
}
