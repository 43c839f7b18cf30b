/*
 * Acts as a Handler.Callback whose behaviour is chosen by type. Type 0, set up by the SafeToast
 * constructor, forwards each message to the wrapped Handler and swallows anything it throws. Type
 * 1 shows the target string on the TipDialog for every message, and other types only when what is
 * 1. Returning true stops the Handler from running its own handleMessage.
 */
package app.media

import android.os.Handler
import android.os.Message
import app.animation.TipDialog

class HandlerCallbackWrapper(val type: Int, val target: Any, val originObject: Any) :
    Handler.Callback {

    constructor(toast: SafeToast, handler: Handler) : this(0, handler, toast)

    override fun handleMessage(msg: Message?): Boolean {
        when (this.type) {
            0 -> {
                val message = msg!!
                try {
                    (this.target as Handler).handleMessage(message)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                return true
            }

            1 -> {
                (this.originObject as TipDialog).showTip(this.target as String)
                return true
            }

            else -> {
                if (msg!!.what == 1) {
                    (this.originObject as TipDialog).showTip(target as String)
                }
                return true
            }
        }
    }
}
