package app.list

/**
 * Told when the library (categories, banner, first images) has loaded or failed.
 */
interface LibraryCallback {
    fun onLoadComplete(success: Boolean)
}
