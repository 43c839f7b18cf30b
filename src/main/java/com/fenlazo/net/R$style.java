/*
 * Empty resource holder class with no fields, only a public constructor.
 */
package com.fenlazo.net;

public final class R$style {
    public R$style() {
    }
}
