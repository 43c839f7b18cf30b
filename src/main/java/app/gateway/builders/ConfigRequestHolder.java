package app.gateway.builders;

/**
 * Holds one AdRequestBuilder, fixed by the constructor in a public final field.
 */
public final class ConfigRequestHolder {
    public final AdRequestBuilder builder;

    public ConfigRequestHolder(AdRequestBuilder adRequestBuilder) {
        this.builder = adRequestBuilder;
    }
}
