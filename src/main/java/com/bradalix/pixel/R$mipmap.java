package com.bradalix.pixel;

/**
 * Declares no mipmap identifiers; the final class has no members.
 */
public final class R$mipmap {
}
