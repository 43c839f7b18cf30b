/*
 * Declares no array resource identifiers; the final class stays empty.
 */
package com.bradalix.pixel;

public final class R$array {
}
