package org.koin.ksp.generated

import definition.DefinitionFunction
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import parameter.DefinitionParameters

public class AsyncTokenStorageProvider(
	private val module: KoinModule,
) : DefinitionFunction {
	/**
	 * Resolves both asyncTokenStorage arguments from the scope by their inferred types, in
	 * parameter order.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): AsyncTokenStorage =
			module.asyncTokenStorage(scope.get(),
					scope.get(),
			)
}
