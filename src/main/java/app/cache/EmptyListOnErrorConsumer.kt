package app.cache

import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed request shows as an empty board, which offers the retry layout.
 */
class EmptyListOnErrorConsumer(val updater: JigsawListUpdater) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
        updater.updateList(ArrayList())
    }
}
