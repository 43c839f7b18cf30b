/*
 * Empty resource holder class with no fields, only a public constructor.
 */
package com.fenlazo.statistics;

public final class R$dimen {
    public R$dimen() {
    }
}
