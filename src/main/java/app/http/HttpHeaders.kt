/*
 * Wraps a mutable map whose implementation is chosen by type. The map serves as a per-descriptor
 * value cache and as a string-keyed store of JSON elements that can be turned into a JsonObject.
 */
package app.http

import androidx.collection.ArrayMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.internal.q_2

class HttpHeaders(val type: Int) {
    val headers: MutableMap<Any, Any>

    init {
        // Any type outside 1 to 4 gets a plain HashMap.
        headers = when (type) {
            1 -> ArrayMap()
            2 -> ConcurrentHashMap()
            3 -> LinkedHashMap()
            4 -> ConcurrentHashMap(1)
            else -> HashMap()
        }
    }

    override fun toString(): String {
        // Only type 1 prints the map contents.
        return if (type == 1) "HttpHeaders{mHeaders=$headers}" else super.toString()
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrCompute(descriptor: SerialDescriptor, defaultValue: () -> Any): Any {
        // On a miss, defaultValue runs, and its result is stored in a per-descriptor inner map
        // that is created on demand.
        return (headers[descriptor] as Map<*, *>?)?.get(q_2.a) ?: defaultValue.invoke().let {
            ((headers[descriptor] ?: ConcurrentHashMap<Any, Any>(1).also { map -> headers[descriptor] = map }) as MutableMap<Any, Any>)[q_2.a] = it
            it
        }
    }

    fun putElement(key: String, element: JsonElement): JsonElement? {
        return headers.put(key, element) as JsonElement?
    }

    @Suppress("UNCHECKED_CAST")
    fun toHeaders(): JsonObject {
        return JsonObject(headers as Map<String, JsonElement>)
    }
}
