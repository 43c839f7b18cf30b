/*
 * Holds one main-Looper Handler, built on first use of the object, that both methods post through;
 * any nonzero delay, negative ones included, goes to it.
 */
package app.media

import android.os.Handler
import android.os.Looper

object MainThread {
val mainHandler = Handler(Looper.getMainLooper())

// 在工作者线程中安全地向UI线程发送更新
fun postOnMainThread(runnable: Runnable) {
    mainHandler.post(runnable)
}

// 延迟为0时在当前线程直接执行，否则延迟发送到UI线程
fun postDelayedOnMainThread(runnable: Runnable, delayMillis: Long) {
    if (delayMillis == 0L) {
        runnable.run()
    } else {
        mainHandler.postDelayed(runnable, delayMillis)
    }
}
}
