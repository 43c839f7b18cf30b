/*
 * Creates a HandleInvocationsFromAdViewer with no dependencies, ignoring both scope and
 * parameters.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object HandleInvocationsFromAdViewerFactory : (Scope, ParametersHolder) -> HandleInvocationsFromAdViewer {
    /**
     * No lookups happen here, so this factory needs no other registered definitions.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : HandleInvocationsFromAdViewer = HandleInvocationsFromAdViewer()
}
