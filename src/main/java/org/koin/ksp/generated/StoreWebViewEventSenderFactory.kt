package org.koin.ksp.generated

import com.unity3d.services.store.StoreWebViewEventSender
import org.koin.core.scope.Scope
import v5.a_2

/**
 * Needs no dependencies; every call returns a new StoreWebViewEventSender.
 */
public object StoreWebViewEventSenderFactory : (Scope, a_2) -> StoreWebViewEventSender {
    override fun invoke(scope: Scope, parameters: a_2): StoreWebViewEventSender = StoreWebViewEventSender(
    )
}
