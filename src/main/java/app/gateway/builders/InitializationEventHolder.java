/*
 * Holds one InitializationCompletedEventRequestBuilder in a final field, fixed when the holder is
 * constructed.
 */
package app.gateway.builders;

public final class InitializationEventHolder {
    public final InitializationCompletedEventRequestBuilder initializationEvent;

    public InitializationEventHolder(InitializationCompletedEventRequestBuilder initializationEvent) {
        this.initializationEvent = initializationEvent;
    }
}
