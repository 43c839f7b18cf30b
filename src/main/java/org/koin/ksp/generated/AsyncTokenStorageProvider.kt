/*
 * Koin definition that hands creation of AsyncTokenStorage to the given KoinModule, passing two
 * dependencies resolved from the scope by type and ignoring the parameters.
 */
package org.koin.ksp.generated

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public class AsyncTokenStorageProvider(
	private val module: KoinModule,
) : Function2<Scope, ParametersHolder, AsyncTokenStorage> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): AsyncTokenStorage =
			module.asyncTokenStorage(scope.get(),
					scope.get(),
			)
}
