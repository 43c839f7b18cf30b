/*
 * Gives Observer no-op defaults, so subclasses override only the callbacks they need, and errors
 * are dropped unless onError is overridden.
 */
package com.bradalix.pixel.common.model.simple

import io.reactivex.rxjava3.core.Observer

import io.reactivex.rxjava3.disposables.Disposable

open class SimpleObserver<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
