/*
 * Holds one AllowedPiiBuilder in a final field set once at construction.
 */
package app.gateway.builders;

public final class AllowedPiiHolder {
    public final AllowedPiiBuilder allowedPii;

    public AllowedPiiHolder(AllowedPiiBuilder allowedPii) {
        this.allowedPii = allowedPii;
    }
}
