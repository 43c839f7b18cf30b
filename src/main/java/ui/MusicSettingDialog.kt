/*
 * Dialog for switching background music on or off and choosing between two options, which map to
 * MusicManager states 1001, 1002 and 1003. The constructor loads the current state into the switch
 * and into checkedIndex, shows the option rows only when the switch starts on, and attaches
 * MusicDialogClickListener to the rows, the close icon, the background and the save button. A row
 * click goes through updateOptionChecks, which records checkedIndex. The save listener later reads
 * checkedIndex and the switch to choose the new state.
 */
package ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.BaseDialog
import com.bradalix.pixel.common.music.MusicManager
import app.animation.MultiClickListener

class MusicSettingDialog(context: Activity) :
    BaseDialog(context) {
    private val rootView: ViewGroup
    val firstOptionRow: ViewGroup
    val secondOptionRow: ViewGroup
    private val optionRows = ArrayList<ViewGroup>()
    val musicSwitch: Switch
    var checkedIndex: Int

    init {
        setNeedShowAnim(false)
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_music_setting, null) as ViewGroup
        firstOptionRow = rootView.findViewById(R.id.first_row)
        secondOptionRow = rootView.findViewById(R.id.second_row)
        musicSwitch = rootView.findViewById(R.id.music_switch)
        musicSwitch.isChecked = MusicManager.isDownloadedMusic() && MusicManager.getMusicState() != 1003
        if (musicSwitch.isChecked) {
            firstOptionRow.visibility = View.VISIBLE
            secondOptionRow.visibility = View.VISIBLE
        } else {
            firstOptionRow.visibility = View.GONE
            secondOptionRow.visibility = View.GONE
        }
        rootView.findViewById<View>(R.id.switch_container).setOnClickListener(MultiClickListener(4, this, context))
        // Rows are added first, then second, so their list positions match checkedIndex values 0
        // and 1.
        optionRows.clear()
        optionRows.add(firstOptionRow)
        optionRows.add(secondOptionRow)
        for (optionRow in optionRows) {
            optionRow.setOnClickListener(MusicDialogClickListener(this, 0))
        }
        // Any state other than 1001, including 1003, selects the second row, so the index is 0 or
        // 1 and optionRows[checkedIndex] stays in range.
        checkedIndex = if (MusicManager.getMusicState() == 1001) 0 else 1
        updateOptionChecks(optionRows[checkedIndex])
        setContentView(rootView)
        resetDialogWidth()
        rootView.findViewById<View>(R.id.close_iv).setOnClickListener(MusicDialogClickListener(this, 1))
        rootView.setOnClickListener(MusicDialogClickListener(this, 2))
        rootView.findViewById<Button>(R.id.save_tv).setOnClickListener(MusicDialogClickListener(this, 3))
    }

    // Marks the given option row as selected and all others as unselected.
    fun updateOptionChecks(target: View) {
        for (i in optionRows.indices) {
            val optionRow = optionRows[i]
            // Each row's second child must be the ImageView check mark; a different row layout
            // fails this cast.
            val checkView = optionRow.getChildAt(1) as ImageView
            // Rows are compared by equality, so a view that is not one of the rows unselects every
            // row and leaves checkedIndex unchanged.
            if (target == optionRow) {
                checkedIndex = i
                checkView.setImageResource(R.drawable.dialog_music_option_selected)
            } else {
                checkView.setImageResource(R.drawable.dialog_music_option_normal)
            }
        }
    }
}
