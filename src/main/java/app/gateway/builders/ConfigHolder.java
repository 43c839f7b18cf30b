/*
 * Holds one TransactionEventRequestBuilder in a final field set once at construction.
 */
package app.gateway.builders;

public final class ConfigHolder {
    public final TransactionEventRequestBuilder config;

    public ConfigHolder(TransactionEventRequestBuilder config) {
        this.config = config;
    }
}
