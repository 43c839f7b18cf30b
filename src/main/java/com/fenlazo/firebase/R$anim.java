/*
 * Empty resource holder class with no fields, only a public constructor.
 */
package com.fenlazo.firebase;

public final class R$anim {
    public R$anim() {
    }
}
