/*
 * Handles clicks in MusicSettingDialog by type: 0 selects the clicked option row, 1 and 2 only
 * dismiss, and any other type saves the chosen music state.
 */
package ui

import android.view.View
import com.bradalix.pixel.common.model.event.MusicStateChangedEvent
import com.bradalix.pixel.common.music.MusicManager
import org.greenrobot.eventbus.EventBus

class MusicDialogClickListener (val dialog: MusicSettingDialog, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> dialog.updateOptionChecks(v)
            1 -> dialog.dismiss()
            2 -> dialog.dismiss()
            else -> {
                // With the switch on, option 0 stores state 1001 and option 1 stores 1002; any
                // other checkedIndex stores nothing. With the switch off, 1003 is stored.
                if (dialog.musicSwitch.isChecked) { //打开
                    when (dialog.checkedIndex) {
                        0 -> MusicManager.setMusicState(1001)
                        1 -> MusicManager.setMusicState(1002)
                    }
                } else {
                    MusicManager.setMusicState(1003)
                }
                // The event is posted on every save, after any state change, so subscribers read
                // the updated state.
                EventBus.getDefault().post(MusicStateChangedEvent())
                dialog.dismiss()
            }
        }
    }
}
