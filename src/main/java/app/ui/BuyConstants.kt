package app.ui

/**
 * Where a diamond purchase was started from.
 */
object BuyConstants {
    const val FROM_COLLECTION_OPEN_SINGLE = "collection_open_single"
}
