package daily

import consumer.ResultConsumer

class ErrorResponseConsumer(val handler: DailyResultHandler): ResultConsumer {

    override fun accept(t: Any) {
        // An empty result keeps the current items and leaves loading more enabled.
        handler.showResult(arrayListOf(),true)
    }

}
