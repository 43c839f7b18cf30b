package ui

import android.os.Handler
import android.os.Message
import android.view.View

/** Handler callback of the mirror canvas: a long-press message fires [listener] on [view]. */
class MirrorHandlerCallback(val view: View, val listener: View.OnLongClickListener) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        listener.onLongClick(view)
        return true
    }
}
