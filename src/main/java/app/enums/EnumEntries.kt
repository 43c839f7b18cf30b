/*
 * Declares a read-only list type whose elements are one enum's constants.
 */
package app.enums

public interface EnumEntries<E : Enum<E>> : List<E>
