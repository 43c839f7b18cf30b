package com.applovin.impl

import android.content.Context
import android.os.Vibrator
import androidx.fragment.app.FragmentActivity
import app.animation.FinishActivityRunnable
import com.bradalix.pixel.business.edit.mirror.EditMirrorFragment
import com.bradalix.pixel.business.edit.normal.EditNormalFragment
import com.bradalix.pixel.common.ActivityNavigation
import pixel.render.ColorBitmapHelper
import pixel.render.NormalEditActionTask

/**
 * R8 holder. Run once the editor's last animation has ended. Kind 3 (normal editor): vibrates
 * when [flag] is set, then saves and opens the result screen (NormalEditActionTask 0). Kind 2
 * (mirror editor): saves the thumbnail, then opens the result screen when [flag] (the picture is
 * complete) or leaves the editor. Kind 4: the mirror editor's result step.
 */
class O_2(
    private val flag: Boolean,
    private val fragment: Any,
    private val activity: FragmentActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                if (flag) {
                    val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(50)
                    }
                }
                NormalEditActionTask(activity, fragment as EditNormalFragment, 0).run()
            }
            2 -> {
                val mirror = fragment as EditMirrorFragment
                ColorBitmapHelper.saveThumbnail(
                    activity, mirror.pixelImage!!, null,
                    FinishActivityRunnable(activity, 5),
                    if (flag) O_2(flag, mirror, activity, 4) else FinishActivityRunnable(activity, 2),
                    mirror.currentCount, mirror.getElapsedSeconds()
                )
            }
            4 -> {
                val mirror = fragment as EditMirrorFragment
                activity.finish()
                ActivityNavigation.startResultActivity(activity, mirror.pixelImage!!, mirror.source, mirror.categoryKey)
            }
        }
    }
}
