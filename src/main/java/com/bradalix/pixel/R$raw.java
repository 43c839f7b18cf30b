package com.bradalix.pixel;

/**
 * Declares no raw resource identifiers; the final class has no members.
 */
public final class R$raw {
}
