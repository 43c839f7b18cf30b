/*
 * Reward dialog that shows the meditation time remaining in CallbackRegistry and refreshes it
 * through the MeditationTimerListener callback. The constructor inflates the layout, makes both
 * the close icon and the background dismiss the dialog, and writes the first text. It then
 * registers itself in CallbackRegistry.callbacks, so later timer ticks reach updateTimeText. Once
 * remaining is zero or less, the tip shows the success title in place of the countdown.
 */
package ui

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.texture.DialogDismissListener
import com.bradalix.pixel.R
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.dialog.BaseDialog
import meditation.MeditationTimerListener
import app.registry.CallbackRegistry

class MeditationRewardDialog(context: Context) :
    BaseDialog(context), MeditationTimerListener {
    private val rootView: ViewGroup
    private val rewardTip: TextView

    init {
        setNeedShowAnim(false)
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_meditation_reward, null) as ViewGroup
        setContentView(rootView)
        resetDialogWidth()
        rootView.findViewById<View>(R.id.close_iv).setOnClickListener(DialogDismissClickListener(this,0))
        rootView.setOnClickListener(DialogDismissClickListener(this,1))
        rewardTip = rootView.findViewById(R.id.rewardTipTV)
        if (CallbackRegistry.remaining <= 0) {
            rewardTip.setText(R.string.meditation_reward_success_title)
        }
        // Remaining time as mm:ss, or 00:00 when negative
        val initialValue = CallbackRegistry.remaining.takeIf { it >= 0 }
            ?.let { "${CallbackRegistry.timeFormat.format(it / 60)}:${CallbackRegistry.timeFormat.format(CallbackRegistry.remaining % 60)}" }
            ?: "00:00"
        // With remaining at 125, minutes 2 and seconds 5 are each formatted through timeFormat
        // before being joined with a colon.
        updateTimeText(initialValue)
        setOnDismissListener(DialogDismissListener(this,1))
        // Removing before adding means this dialog is in the callback collection only once, even
        // if it was already registered.
        CallbackRegistry.callbacks.remove(this)
        CallbackRegistry.callbacks.add(this)
        Analyze.sendEvent("meditation_dlg", "action", "show")
    }

    override fun updateTimeText(text: String) {
        // This is checked on every call, so the success title replaces the countdown as soon as
        // remaining reaches zero, whatever text was passed in.
        val timeFinished = CallbackRegistry.remaining <= 0
        if (timeFinished) {
            rewardTip.setText(R.string.meditation_reward_success_title)
        } else {
            rewardTip.setText(
                Html.fromHtml(
                    getContext().getString(
                        R.string.meditation_reward_tip,
                        "<b><font color='#FF76B8'>$text</font></b>"
                    )
                )
            )
        }
    }

}
