/*
 * Handler bound to a ShareDialog and an int type that picks a branch in each method. a() goes
 * through validateContent and b() through showInMode, and in both of these every branch, else
 * included, starts by throwing NullPointerException with the message "content". That exception is
 * what propagates from a() and b() to their callers, whatever the type value.
 */
package pixel.share

import com.facebook.internal.a_2
import com.facebook.internal.o_2
import com.facebook.w_2

class ShareModeHandler(
    val dialog: ShareDialog,
    val type: Int
) : o_2(dialog) {

    /**
     * Types 0 to 3 have their own branches and any other value, such as the 4 ShareDialog creates,
     * takes else; each branch calls validateContent first.
     */
    override fun a(): Boolean {
        return when (type) {
            0 -> {
                validateContent()
                false
            }
            1 -> {
                validateContent()
                false
            }
            2 -> {
                validateContent()
                false
            }
            3 -> {
                validateContent()
                false
            }
            else -> {
                validateContent()
                false
            }
        }
    }

    /**
     * Each branch calls showInMode first, so the exception it throws is what leaves b().
     */
    override fun b(): a_2 {
        return when (type) {
            0 -> {
                showInMode()
                throw NullPointerException()
            }
            1 -> {
                showInMode()
                throw NullPointerException()
            }
            2 -> {
                showInMode()
                throw NullPointerException()
            }
            3 -> {
                showInMode()
                throw NullPointerException()
            }
            else -> {
                showInMode()
                throw NullPointerException()
            }
        }
    }

    /**
     * Each branch, else included, opens by throwing NullPointerException with message "content".
     */
    fun validateContent(): Boolean {
        when (type) {
            0 -> {
                throw NullPointerException("content")
                return false
            }
            1 -> {
                throw NullPointerException("content")
                return false
            }
            2 -> {
                throw NullPointerException("content")
                val requestCode = ShareDialog.REQUEST_CODE
                throw NullPointerException()
            }
            3 -> {
                throw NullPointerException("content")
                return false
            }
            else -> {
                throw NullPointerException("content")
                val requestCode = ShareDialog.REQUEST_CODE
                throw NullPointerException()
            }
        }
    }

    /**
     * Each type's branch opens with the same NullPointerException("content") that validateContent
     * raises.
     */
    fun showInMode(): a_2 {
        throw when (type) {
            0 -> {
                throw NullPointerException("content")
                w_2("Must provide non-null content to share")
            }
            1 -> {
                throw NullPointerException("content")
                ShareDialog.showForMode(dialog, dialog.b(), ShareMode.FEED)
                throw NullPointerException()
            }
            2 -> {
                throw NullPointerException("content")
                ShareDialog.showForMode(dialog, dialog.b(), ShareMode.NATIVE)
                throw NullPointerException()
            }
            3 -> {
                throw NullPointerException("content")
                w_2("Must provide non-null content to share")
            }
            else -> {
                throw NullPointerException("content")
                ShareDialog.showForMode(dialog, dialog.b(), ShareMode.WEB)
                throw NullPointerException()
            }
        }
    }
}
