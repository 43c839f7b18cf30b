package org.koin.ksp.generated

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory
import org.koin.core.scope.Scope
import v5.a_2

/**
 * Produces a StoreEventListenerFactory, not a listener; each call wraps the
 * StoreWebViewEventSender returned for this scope.
 */
public object StoreEventListenerFactoryCreator : (Scope, a_2) -> StoreEventListenerFactory {
    override fun invoke(scope: Scope, parameters: a_2): StoreEventListenerFactory = StoreEventListenerFactory(
        scope.b(null, StoreWebViewEventSender::class, null) as StoreWebViewEventSender,
    )
}
