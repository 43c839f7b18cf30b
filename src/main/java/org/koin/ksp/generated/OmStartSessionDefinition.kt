/*
 * Koin factory that builds an ExposedFunction through omStartSession from the scope's
 * AndroidOmStartSession and AdObject bindings.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object OmStartSessionDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * The first lookup key is the class AndroidOmStartSession itself, followed by AdObject, in
   * omStartSession's parameter order.
   */
  override fun invoke(_scope: Scope, _params: ParametersHolder): ExposedFunction =
      omStartSession(_scope.get(AndroidOmStartSession::class, null) as AndroidOmStartSession,_scope.get(AdObject::class, null) as AdObject)
}
