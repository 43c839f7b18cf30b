package app.animation

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.BaseDialog

/** Help of the drawing screen: what the grid, eraser and symmetry boxes do. */
class TipDialog(activity: Activity) : BaseDialog(activity) {
    private val rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tip_guide, null, false)

    init {
        rootView.findViewById<TextView>(R.id.tip_text).text = activity.getString(R.string.draw_grid_tip) + "\n" +
            activity.getString(R.string.draw_eraser_tip) + "\n" + activity.getString(R.string.draw_symmetry_tip)
        rootView.findViewById<TextView>(R.id.btn_close).setOnClickListener { dismiss() }
        setContentView(rootView)
    }

    /** Shows the dialog with the given tip in place of the help text. */
    fun showTip(tip: String) {
        rootView.findViewById<TextView>(R.id.tip_text).text = tip
        show()
    }
}
