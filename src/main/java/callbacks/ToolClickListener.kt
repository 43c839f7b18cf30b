package callbacks

import android.view.View
import app.media.SafeToast
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.mirror.EditMirrorFragment

/**
 * Tool buttons of the mirror editor: action 0 clears the wrongly coloured cells, action 1 shows
 * and fills an unfilled cell of the selected number.
 */
class ToolClickListener(private val fragment: EditMirrorFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.clearErrorPixels()
            else -> {
                val color = fragment.colorAdapter?.selectedColor ?: return
                if (fragment.mirrorImageView?.focusUnfilledPosition(color.number) != true) {
                    val app = App.instance
                    SafeToast.showToast(app, app, R.string.no_hint_position, 0)
                }
            }
        }
    }
}
