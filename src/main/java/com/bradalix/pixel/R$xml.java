/*
 * Declares no XML resource identifiers; the final class has no members.
 */
package com.bradalix.pixel;

public final class R$xml {
}
