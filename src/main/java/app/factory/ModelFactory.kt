package app.factory

import action.Action0

object ModelFactory : Action0<ResourceRegistry> {
    /**
     * Every call builds a new ResourceRegistry; nothing is cached between calls.
     */
    override fun invoke(): ResourceRegistry {
        return ResourceRegistry()
    }
}
