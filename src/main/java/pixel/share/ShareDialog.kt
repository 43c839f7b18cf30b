/*
 * Subclass of p_2 that, when constructed, passes its request code and a RequestCodeCallback to
 * k_2.b.N and exposes five ShareModeHandler instances, with types 2, 1, 4, 0 and 3, through c().
 */
package pixel.share

import android.app.Activity

import com.facebook.internal.a_2
import com.facebook.internal.j_2
import com.facebook.internal.k_2
import com.facebook.internal.o_2
import com.facebook.internal.p_2

import callback.RequestCodeCallback

open class ShareDialog(
    activity: Activity,
    requestCode: Int
) : p_2(activity, requestCode) {

    companion object {

        @JvmField
        val REQUEST_CODE = 0

        init {
            j_2.Share.toRequestCode()
        }

        @JvmStatic
        fun showForMode(dialog: ShareDialog, activity: Activity, mode: ShareMode) {
            // automatic is initialised to true, so the mode argument is replaced by AUTOMATIC.
            val effectiveMode = if (dialog.automatic) ShareMode.AUTOMATIC else mode
            effectiveMode.ordinal
            throw NullPointerException()
        }
    }

    val automatic = true
    /**
     * Type 4 has no branch of its own in ShareModeHandler and takes its else cases.
     */
    val handlers = listOf<o_2>(
        ShareModeHandler(this, 2),
        ShareModeHandler(this, 1),
        ShareModeHandler(this, 4),
        ShareModeHandler(this, 0),
        ShareModeHandler(this, 3)
    )

    init {
        k_2.b.N(requestCode, RequestCodeCallback(requestCode))
    }

    override fun c(): List<*> {
        return handlers
    }

    override fun a(): a_2 {
        return a_2(d)
    }
}
