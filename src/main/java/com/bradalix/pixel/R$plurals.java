package com.bradalix.pixel;

/**
 * Declares no plurals identifiers; the final class has no members.
 */
public final class R$plurals {
}
