/*
 * Creates a StoreWebViewEventSender through its no-argument constructor, without touching the
 * scope or the parameters.
 */
package org.koin.ksp.generated

import com.unity3d.services.store.StoreWebViewEventSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object StoreWebViewEventSenderFactory : (Scope, ParametersHolder) -> StoreWebViewEventSender {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreWebViewEventSender = StoreWebViewEventSender(
    )
}
