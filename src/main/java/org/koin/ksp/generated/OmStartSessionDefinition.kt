package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import org.koin.core.scope.Scope
import v5.DefinitionParameters

object OmStartSessionDefinition : Function2<Scope, DefinitionParameters, ExposedFunction> {
  /**
   * The AdObject comes from the scope, not from _params. If it is null, the non-null cast fails.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): ExposedFunction =
      omStartSession(_scope.b(null, AndroidOmStartSession::class, null) as AndroidOmStartSession,_scope.b(null, AdObject::class, null) as AdObject)
}
