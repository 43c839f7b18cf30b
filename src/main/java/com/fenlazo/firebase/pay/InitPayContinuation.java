/*
 * A Kotlin coroutine continuation for BillingManager.handlePurchase. Each resume stores the
 * result, flags state with its sign bit and calls handlePurchase again with null and this object.
 */
package com.fenlazo.firebase.pay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InitPayContinuation extends ContinuationImpl {
    /**
     * These slots keep arguments alive across suspension, and state holds the resume step.
     */
    Object savedArg0;
    Object savedArg1;
    int state;
    Object result;
    final BillingManager owner;

    public InitPayContinuation(BillingManager billingManager, Continuation<? super InitPayContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the step number in the lower bits
        // stays intact.
        this.state |= Integer.MIN_VALUE;
        return this.owner.handlePurchase(null, this);
    }
}
