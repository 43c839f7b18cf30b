package app.gateway.builders;

/**
 * Holds one OperativeEventRequestBuilder in a public final field assigned once by the constructor.
 */
public final class OperativeEventHolder {
    public final OperativeEventRequestBuilder builder;

    public OperativeEventHolder(OperativeEventRequestBuilder operativeEventRequestBuilder) {
        this.builder = operativeEventRequestBuilder;
    }
}
