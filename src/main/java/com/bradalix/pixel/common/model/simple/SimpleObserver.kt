package com.bradalix.pixel.common.model.simple

import v4.StreamObserver

import subscription.ApiHolder

/**
 * No-op observer. Subclasses override only the callbacks they need. Errors are ignored by default.
 */
open class SimpleObserver<T> : StreamObserver<T> {
    override fun onSubscribe(d: ApiHolder) {}

    override fun onNext(t: T) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
