package app.active

import io.reactivex.rxjava3.functions.Consumer

/**
 * Once a second: the pinned event's remaining seconds count down; the ticker stops at zero.
 */
object TickConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        if (CollectionRewards.closeIn > 0) {
            CollectionRewards.closeIn--
        } else {
            CollectionRewards.countdownDisposable?.dispose()
        }
    }
}
