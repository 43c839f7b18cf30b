/*
 * Koin qualifier keyed by a class's cached name: value, equality and hash all use typeName, so
 * keys built from the same class match.
 */
package app.gdpr.model

import classname.getCachedClassName
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier

class TypeKey(type : KClass<*>) : Qualifier {
    val typeName: String = type.getCachedClassName()

    override val value: String
        get() = typeName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so a subclass instance never equals a TypeKey.
        if (other == null || TypeKey::class.java != other.javaClass) return false
        val c = other as TypeKey
        if (typeName != c.typeName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return typeName.hashCode()
    }

    override fun toString() = "q:'$typeName'"
}
