/*
 * Fades two side diamond boxes in or out and switches the centre text between x10 and x5 as a
 * checkbox toggles.
 */
package dailyquest

import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

class DiamondToggleListener(
    private val diamondLayout1: LinearLayout,
    private val diamondLayout3: LinearLayout,
    private val centerDiamondText: TextView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Changing alpha leaves the boxes in the layout, so nothing shifts when they fade.
        diamondLayout1.animate().alpha(if (isChecked) 1f else 0f).start()
        diamondLayout3.animate().alpha(if (isChecked) 1f else 0f).start()
        centerDiamondText.text = if (isChecked) "x10" else "x5"
    }
}
