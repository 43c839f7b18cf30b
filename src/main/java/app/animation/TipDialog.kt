package app.animation

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.BaseDialog

/** Help of the drawing screen: what the grid, eraser and symmetry boxes do. */
class TipDialog(activity: Activity) : BaseDialog(activity) {
    init {
        val rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tip_guide, null, false)
        rootView.findViewById<TextView>(R.id.tip_text).text = activity.getString(R.string.draw_grid_tip) + "\n" +
            activity.getString(R.string.draw_eraser_tip) + "\n" + activity.getString(R.string.draw_symmetry_tip)
        rootView.findViewById<TextView>(R.id.btn_close).setOnClickListener { dismiss() }
        setContentView(rootView)
    }
}
