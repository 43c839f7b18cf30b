/*
 * Holds one LimitedSessionTokenBuilder by reference, so changes made through the holder reach that
 * same builder.
 */
package app.gateway.builders;

public final class SessionTokenHolder {
    public final LimitedSessionTokenBuilder builder;

    public SessionTokenHolder(LimitedSessionTokenBuilder builder) {
        this.builder = builder;
    }
}
