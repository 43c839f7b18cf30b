/*
 * On any error, reports an empty result with load more enabled again.
 */
package daily

import io.reactivex.rxjava3.functions.Consumer

class ErrorResponseConsumer(val handler: DailyResultHandler): Consumer<Any> {

    override fun accept(t: Any) {
        handler.showResult(arrayListOf(),true)
    }

}
