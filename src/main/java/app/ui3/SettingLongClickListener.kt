/*
 * Handles long presses by kind, casting the shared target to the type that kind expects. Kinds 0
 * and 1 bump separate counters on SettingActivity before openDebugActivity and return false,
 * leaving the press unconsumed; other kinds vibrate briefly, flag the MirrorImageView touch
 * listener as long-pressed, and return true to consume it.
 */
package app.ui3

import android.content.Context
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import com.bradalix.pixel.business.edit.mirror.widget.MirrorImageView
import com.bradalix.pixel.business.setting.SettingActivity

class SettingLongClickListener(val target: KeyEvent.Callback, val kind: Int) :
    View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> {
                val t = target as SettingActivity
                t.versionLongPressCount++
                t.openDebugActivity()
                return false
            }

            1 -> {
                val t = target as SettingActivity
                t.settingLongPressCount++
                t.openDebugActivity()
                return false
            }

            else -> {
                val t = target as MirrorImageView
                val vibrator = t.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(50)
                }
                // With no touch listener, only the vibration happens.
                val d = t.touchListener
                if (d != null) {
                    d.longPressed = true
                }
                return true
            }
        }
    }
}
