/*
 * Makes a StoreEventListenerFactory from the scope's StoreWebViewEventSender. The object is called
 * Creator because the name StoreEventListenerFactory already belongs to the type it produces.
 */
package org.koin.ksp.generated

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object StoreEventListenerFactoryCreator : (Scope, ParametersHolder) -> StoreEventListenerFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreEventListenerFactory = StoreEventListenerFactory(
        scope.get(StoreWebViewEventSender::class, null) as StoreWebViewEventSender,
    )
}
