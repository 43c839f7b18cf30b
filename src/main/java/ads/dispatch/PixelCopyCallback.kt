/*
 * Turns a PixelCopy completion into a call to qa.a, passing along the shared flag, the callback
 * and the copy result code.
 */
package ads.dispatch

import android.view.PixelCopy
import com.inmobi.media.qa
import kotlin.jvm.internal.Ref

class PixelCopyCallback(private val finished: Ref.BooleanRef, private val callback: qa) :
    PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        qa.a(finished, callback, copyResult)
    }
}
