package app.region

/**
 * The 3D block data the debug upload sends; null until a screen sets it.
 */
object Region3DConfig {
    var requestValue: Any? = null
}
