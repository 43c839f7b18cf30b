/*
 * Holds the cooperation section of the online configuration, stored as passed and replaceable
 * through the setter.
 */
package com.bradalix.pixel.common.model.config;

public final class OnlineConfig {
    private ACCooperate cooperate;

    public OnlineConfig(ACCooperate aCCooperate) {
        this.cooperate = aCCooperate;
    }

    public final ACCooperate getCooperate() {
        return this.cooperate;
    }

    public final void setCooperate(ACCooperate aCCooperate) {
        this.cooperate = aCCooperate;
    }
}
