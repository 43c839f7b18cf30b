package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

public class VolumeChangeMonitorProvider(
	private val module: KoinModule,
) : DefinitionFunction {
	/**
	 * Delegates to the module's factory method, passing its single dependency resolved from the
	 * scope.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): VolumeChangeMonitor =
			module.volumeChangeMonitor(scope.get())
}
