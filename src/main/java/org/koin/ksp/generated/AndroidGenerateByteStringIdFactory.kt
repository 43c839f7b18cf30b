/*
 * Creates an AndroidGenerateByteStringId with no dependencies, so neither the scope nor the
 * parameters are used.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AndroidGenerateByteStringIdFactory : (Scope, ParametersHolder) -> AndroidGenerateByteStringId {
    /**
     * Nothing is resolved from the scope here, so no registered definition is needed for this
     * call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : AndroidGenerateByteStringId = AndroidGenerateByteStringId()
}
