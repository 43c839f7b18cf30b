package app.gdpr.model

import org.koin.core.qualifier.Qualifier

data class StringValue(override val value: String) : Qualifier {
    /**
     * Returns the raw value with no wrapper, unlike TypeKey.toString.
     */
    override fun toString() = value
}
