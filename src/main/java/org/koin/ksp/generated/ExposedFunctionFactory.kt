/*
 * Answers requests for an ExposedFunction with the result of readStorage(). It touches neither the
 * scope nor the parameters, so it has no dependencies to resolve.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.readStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object ExposedFunctionFactory : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {
   override operator fun invoke(p1: Scope, p2: ParametersHolder): ExposedFunction = readStorage()
}
