/*
 * Koin definition that asks the given KoinModule for a VolumeChangeMonitor, supplying one
 * dependency resolved from the scope by type and ignoring the parameters.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public class VolumeChangeMonitorProvider(
	private val module: KoinModule,
) : Function2<Scope, ParametersHolder, VolumeChangeMonitor> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): VolumeChangeMonitor =
			module.volumeChangeMonitor(scope.get())
}
