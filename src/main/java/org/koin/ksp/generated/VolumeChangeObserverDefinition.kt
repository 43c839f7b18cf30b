/*
 * Koin factory that creates a VolumeChangeContentObserver with its no-argument constructor, using
 * neither the scope nor the parameters.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.device.VolumeChangeContentObserver
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object VolumeChangeObserverDefinition : Function2<Scope, ParametersHolder, VolumeChangeContentObserver> {
  override fun invoke(_scope: Scope, _params: ParametersHolder): VolumeChangeContentObserver =
      VolumeChangeContentObserver()
}
