// Stand-in for Google Mobile Ads' AbstractAdRequestBuilder (the SDK is not served): the request
// agent and ad string setters the project's files call, kept on the builder.
package com.google.android.gms.ads;

public abstract class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
    protected String requestAgent;
    protected String adString;

    @SuppressWarnings("unchecked")
    public T setRequestAgent(String requestAgent) {
        this.requestAgent = requestAgent;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setAdString(String adString) {
        this.adString = adString;
        return (T) this;
    }
}
