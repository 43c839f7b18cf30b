/*
 * Runs one of the editor's auto-paint and exit steps, with the type picking the step. Type 0
 * offers the auto-paint dialog and passes types 2 and 3 as its callbacks; if the dialog is not
 * shown, it saves and exits. Type 3 starts auto paint, either at once or through an event followed
 * by type 4 after 1500 ms.
 */
package pixel.render

import android.view.View
import app.media.MainThread
import com.bradalix.pixel.business.edit.normal.EditNormalFragment
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.dialog.AutoPaintDialog
import com.bradalix.pixel.common.model.event.GetToolEvent
import org.greenrobot.eventbus.EventBus

class NormalEditTask(private val fragment: EditNormalFragment, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                try {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached. That exception, like any other here, is only printed.
                    val activity = fragment.requireActivity()
                    if (!AutoPaintDialog.tryToShow(activity, fragment.pixelImage!!,
                                    NormalEditTask(fragment, 2), NormalEditTask(fragment, 3))) {
                        fragment.saveImageAndExit(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                fragment.autoPaintHintView?.visibility = View.GONE
            }
            2 -> {
                fragment.saveImageAndExit(false)
            }
            3 -> {
                val imageView = fragment.normalImageView!!
                // The view is marked dirty before auto paint; NormalEditFadeTask type 2 clears the
                // flag later.
                imageView.dirty = true
                // Installs with a first version code of 37 or higher select the tool at once.
                // Older installs first post GetToolEvent(6, true) and select the tool 1.5 s later
                // through type 4.
                if (AppSetting.firstInstallVersionCode >= 37) {
                    fragment.selectTool(6)
                } else {
                    EventBus.getDefault().post(GetToolEvent(6, true))
                    MainThread.postDelayedOnMainThread(NormalEditTask(fragment, 4), 1500L)
                }
            }
            else -> {
                fragment.selectTool(6)
            }
        }
    }
}
