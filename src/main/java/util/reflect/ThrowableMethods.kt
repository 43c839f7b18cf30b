/*
 * Looks up the public Throwable.addSuppressed(Throwable) method by reflection once, when the
 * companion object is initialized, and stores it in a static field that stays null if no match is
 * found.
 */
package util.reflect

import java.lang.reflect.Method

abstract class ThrowableMethods {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            var m: Method? = null
            for (method in throwableMethods) {
                if (method.name == "addSuppressed") {
                    val params = method.parameterTypes
                    // Only the overload that takes exactly one parameter of type Throwable is
                    // accepted.
                    if (params.size == 1 && params[0] == Throwable::class.java) {
                        m = method
                        break
                    }
                }
            }
            addSuppressedMethod = m
            for (method in throwableMethods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
