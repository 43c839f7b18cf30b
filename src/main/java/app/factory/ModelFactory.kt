/*
 * Singleton factory whose invocation builds a fresh ResourceRegistry on every call.
 */
package app.factory

object ModelFactory : Function0<ResourceRegistry> {
    override fun invoke(): ResourceRegistry {
        return ResourceRegistry()
    }
}
