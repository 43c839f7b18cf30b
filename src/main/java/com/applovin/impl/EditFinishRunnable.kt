package com.applovin.impl

import android.content.Context
import android.os.Vibrator
import androidx.fragment.app.FragmentActivity
import app.animation.FinishActivityRunnable
import com.bradalix.pixel.business.edit.mirror.EditMirrorFragment
import com.bradalix.pixel.business.edit.normal.EditNormalFragment
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.AppSetting
import pixel.render.ColorBitmapHelper
import pixel.render.NormalEditActionTask

/**
 * R8 holder. Run once the editor's last animation has ended; [flag]: the picture is complete,
 * counted for the day. Kind 3 (normal editor): when complete, vibrates, saves and opens the result
 * screen (NormalEditActionTask 0), else saves and leaves the editor. Kind 2 (mirror editor): saves
 * the thumbnail, then opens the result screen when complete or leaves the editor. Kind 4: the
 * mirror editor's result step.
 */
class EditFinishRunnable(
    private val flag: Boolean,
    private val fragment: Any,
    private val activity: FragmentActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val normal = fragment as EditNormalFragment
                if (flag) {
                    val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(50)
                    }
                    AppSetting.incrementTodayDrawPicCount()
                    NormalEditActionTask(activity, normal, 0).run()
                } else {
                    ColorBitmapHelper.saveThumbnail(
                        activity, normal.pixelImage!!, normal.normalImageView?.currentBitmap,
                        FinishActivityRunnable(activity, 6), FinishActivityRunnable(activity, 2),
                        normal.currentCount, normal.engagementSeconds
                    )
                }
            }
            2 -> {
                val mirror = fragment as EditMirrorFragment
                if (flag) {
                    AppSetting.incrementTodayDrawPicCount()
                }
                ColorBitmapHelper.saveThumbnail(
                    activity, mirror.pixelImage!!, null,
                    FinishActivityRunnable(activity, 5),
                    if (flag) EditFinishRunnable(flag, mirror, activity, 4) else FinishActivityRunnable(activity, 2),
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
