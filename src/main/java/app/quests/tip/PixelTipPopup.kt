/*
 * Shows a progress popup that slides down from the top for today's daily quest of type 1002.
 * scheduleTip works on shared companion state: while pendingTips holds items it posts a
 * TipQueueRunnable after the given delay. Once the list is empty it clears tipScheduled and, if
 * tipShown is set, builds the popup in the activity held by activityRef, then resets tipShown. The
 * popup is a PanelController added directly to the WindowManager; it is animated in, filled with
 * quest progress and handed to a DispatchRunnable 3.5 seconds later.
 */
package app.quests.tip

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.helper.widget.DispatchRunnable
import app.animation.MultiClickListener
import app.media.MainThread
import app.widget.PanelController
import app.widget.WindowParamsAnimator
import com.amazon.device.ads.TipQueueRunnable
import com.applovin.exoplayer2.ui.EntryAnimationListener
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.abtest.PixelABTestManager
import com.bradalix.pixel.common.model.quests.DailyQuests
import dailyquest.DailyQuestsManager
import java.lang.ref.SoftReference

abstract class PixelTipPopup {

    companion object {

        /**
         * Held softly, so the activity can still be collected; scheduleTip applies !! to both the
         * reference and its value, so it must be set and alive whenever tipShown is true.
         */
        var activityRef: SoftReference<Activity>? = null

        var tipShown = false
        var tipScheduled = false
        val pendingTips = ArrayList<Any>()
        fun scheduleTip(delay: Long) {
            // An empty queue is the only path that can show the popup, and it returns without
            // posting another runnable.
            if (pendingTips.size <= 0) {
                tipScheduled = false
                if (tipShown) {
                    val activity = activityRef!!.get()!!
                    val quests = DailyQuestsManager.getTodayQuests()
                    val tipQuests = quests.let {
                        var quests: DailyQuests? = null
                        for (x in it) {
                            if (x.type == 1002) {
                                quests = x
                                break
                            }
                        }
                        quests
                    }

                    // Shown only when the quest has started, has not passed its target count and
                    // isTipFinishPic is true; tipShown is cleared whether or not it is shown.
                    if (tipQuests != null && tipQuests.curCount != 0 && tipQuests.curCount <= tipQuests.count
                        && PixelABTestManager.isTipFinishPic()
                    ) {
                        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val params = WindowManager.LayoutParams()
                        params.width = WindowManager.LayoutParams.MATCH_PARENT
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT
                        params.flags = 552
                        params.format = 1
                        params.gravity = 51
                        // Starts 800 pixels above its resting spot; the animator below moves y
                        // from -800 to 0 over 500 ms through a WindowParamsAnimator that holds
                        // these params, the manager and the panel.
                        params.y = -800
                        val panel = PanelController(activity)
                        val inflater = LayoutInflater.from(activity)
                        val contentView = inflater.inflate(R.layout.tip_finish_picture_popup, null, false) as ViewGroup
                        panel.content = contentView
                        val panelParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        contentView.setOnClickListener(
                            MultiClickListener(
                                9,
                                panel,
                                activity
                            )
                        )
                        panel.addView(contentView, panelParams)
                        windowManager.addView(panel, params)
                        panel.params = params
                        panel.manager = windowManager
                        // slide the popup in from above the screen
                        val va = ValueAnimator.ofInt(-800, 0).setDuration(500)
                        val animUpdateCallback = WindowParamsAnimator(params, windowManager, panel)
                        va.addUpdateListener(animUpdateCallback)
                        va.start()
                        // Fetches and searches the quest list a second time instead of reusing
                        // tipQuests, which gives the same type 1002 entry as long as the list has
                        // not changed.
                        var currentQuest: DailyQuests? = null
                        for (daily in DailyQuestsManager.getTodayQuests()) {
                            if (daily.type == 1002) {
                                currentQuest = daily
                                break
                            }
                        }

                        currentQuest?.let { daily ->
                            contentView.findViewById<TextView>(R.id.tvPdt_tip_finish_picture_popup).text = "(${daily.curCount}/${daily.count})"
                            val values = IntArray(2)
                            val progressBar = contentView.findViewById<ProgressBar>(R.id.pb_tip_finish_picture_popup)
                            // Progress is counted in steps of 30 per completed unit: with count 5
                            // and curCount 2, max is 150 and the bar animates from 30 to 60 over
                            // 500 ms, starting once the 500 ms slide-in has ended.
                            progressBar.max = daily.count * 30
                            progressBar.progress = (daily.curCount - 1) * 30
                            values[0] = progressBar.progress
                            values[1] = daily.curCount * 30
                            val finishPictureProgressVa = ValueAnimator.ofInt(*values).setDuration(500)
                            finishPictureProgressVa.startDelay = 500
                            finishPictureProgressVa.addUpdateListener(EntryAnimationListener(progressBar, 5))
                            finishPictureProgressVa.start()
                        }

                        // Fires 3500 ms after the popup is built, which is 3 seconds after the
                        // slide-in finishes.
                        MainThread.postDelayedOnMainThread(DispatchRunnable(panel, 29), 3500)
                    }
                    tipShown = false
                }
                return
            }
            // With a non-zero delay a request is dropped while tipScheduled is true; a zero delay
            // always posts the runnable.
            if (delay != 0L && tipScheduled) return
            MainThread.postDelayedOnMainThread(TipQueueRunnable(3), delay)
        }
    }
}
