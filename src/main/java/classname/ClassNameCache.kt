/*
 * Caches each KClass's Java name in a shared concurrent map, so repeated lookups reuse the stored
 * string.
 */
package classname

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val classNameCache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getCachedClassName(): String {
    var name = classNameCache[this]
    if (name == null) {
        name = this.java.name
        classNameCache[this] = name
    }
    return name
}
