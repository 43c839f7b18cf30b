package org.koin.ksp.generated

import com.unity3d.services.core.device.VolumeChangeContentObserver
import org.koin.core.scope.Scope
import v5.DefinitionParameters

/**
 * Takes nothing from the scope or _params. Each call constructs a fresh
 * VolumeChangeContentObserver.
 */
object VolumeChangeObserverDefinition : Function2<Scope, DefinitionParameters, VolumeChangeContentObserver> {
  override fun invoke(_scope: Scope, _params: DefinitionParameters): VolumeChangeContentObserver =
      VolumeChangeContentObserver()
}
