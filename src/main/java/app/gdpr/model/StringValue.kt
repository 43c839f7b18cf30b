package app.gdpr.model

data class StringValue(override val value: String) : RotationUpdateListener {
    /**
     * Returns the raw value with no wrapper, unlike TypeKey.toString.
     */
    override fun toString() = value
}
