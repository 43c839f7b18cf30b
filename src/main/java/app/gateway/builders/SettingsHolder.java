/*
 * Holds one InitializationRequestBuilder in a final field that is set once, at construction.
 */
package app.gateway.builders;

public final class SettingsHolder {
    public final InitializationRequestBuilder settings;

    public SettingsHolder(InitializationRequestBuilder settings) {
        this.settings = settings;
    }
}
