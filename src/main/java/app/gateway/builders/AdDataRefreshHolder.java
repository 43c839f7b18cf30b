/*
 * Holds one AdDataRefreshRequestBuilder in a public final field, set once by the constructor.
 */
package app.gateway.builders;

public final class AdDataRefreshHolder {
    public final AdDataRefreshRequestBuilder builder;

    public AdDataRefreshHolder(AdDataRefreshRequestBuilder adDataRefreshRequestBuilder) {
        this.builder = adDataRefreshRequestBuilder;
    }
}
