/*
 * Koin factory that builds an ExposedFunction with omFinishSession from two scope bindings,
 * OmFinishSession and AdObject.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object OmFinishSessionDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * OmFinishSession goes first and AdObject second; without an AdObject in the scope the lookup
   * fails.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): ExposedFunction =
      omFinishSession(_scope.get(OmFinishSession::class, null) as OmFinishSession,_scope.get(AdObject::class, null) as AdObject)
}
