/*
 * Declares no interpolator identifiers; the final class has no members.
 */
package com.bradalix.pixel;

public final class R$interpolator {
}
