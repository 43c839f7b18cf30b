package app.pixel.ui

import creation.CreateImagesCallback

/**
 * Load state of the create page's picture list: the callbacks waiting for it and whether a load
 * runs. Ending a load hands [ImageCache.images] to every waiting callback.
 */
object PixelUiState {
    private var loading = false
    private val callbacks = ArrayList<CreateImagesCallback>()

    fun getCallbacks(): ArrayList<CreateImagesCallback> = callbacks

    fun isLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        val finished = this.loading && !loading
        this.loading = loading
        if (finished) {
            val waiting = ArrayList(callbacks)
            callbacks.clear()
            for (callback in waiting) {
                callback.onImagesLoaded(ImageCache.images)
            }
        }
    }
}
