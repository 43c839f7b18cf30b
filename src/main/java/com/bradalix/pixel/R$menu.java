package com.bradalix.pixel;

/**
 * Declares no menu identifiers; the final class has no members.
 */
public final class R$menu {
}
