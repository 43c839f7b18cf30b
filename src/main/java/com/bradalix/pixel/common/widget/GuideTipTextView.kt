/*
 * Shows a one-time hint banner whose text has an underlined white link to the settings screen.
 * onFinishInflate inflates the banner into this layout and hides it. showForHideCompleteIfCan
 * decides whether the hint is due, and setTipText builds the linked text and fades the banner in.
 * Tapping the link or the close button hides the banner.
 */
package com.bradalix.pixel.common.widget

import app.ui2.UnfinishedImages
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.bradalix.pixel.R
import com.bradalix.pixel.business.setting.SettingActivity
import com.bradalix.pixel.common.AppSetting

class GuideTipTextView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var tipTV: TextView? = null

    private fun setTipText(@StringRes stringId: Int, callback: Runnable) {
        // The settings title is wrapped in # markers so that its position can be found in the
        // formatted string.
        val colorString = "#"
        val text = context.getString(stringId, colorString + context.getString(R.string.setting_title) + colorString)
        val startIndex = text.indexOf(colorString) + 1
        val endIndex = text.indexOf(colorString, startIndex)
        // Each marker becomes a space, so the text length and both indices stay valid. Example: if
        // the text were "Open #Settings#", startIndex would be 6 and endIndex 14, and the span
        // would cover exactly "Settings".
        val newText = Regex(colorString).replace(text, " ")
        // LinkMovementMethod lets the ClickableSpan receive taps.
        tipTV?.movementMethod = LinkMovementMethod.getInstance()
        tipTV?.let {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    dismiss()
                    callback.run()
                }
            }
            val spanText = SpannableString(newText)
            spanText.setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanText.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanText.setSpan(ForegroundColorSpan(Color.WHITE), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = spanText
        }
        // The banner starts transparent and fades to full opacity over 600 ms, after a 500 ms
        // delay.
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1F).setStartDelay(500).setInterpolator(AccelerateInterpolator())?.setDuration(600)?.start();
    }

    fun dismiss() {
        visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val v = LayoutInflater.from(context).inflate(R.layout.layout_tip_guide, null, false)
        v.findViewById<View>(R.id.btn_close).setOnClickListener { dismiss() }
        tipTV = v.findViewById<TextView>(R.id.tip_text)
        addView(v, ViewGroup.LayoutParams(-1, -2))
        // The banner stays hidden until a hint is shown; being clickable keeps taps on it from
        // reaching the views behind it.
        visibility = View.GONE
        isClickable = true
    }

    fun showForFlyStar() {
    }

    fun showForHideCompleteIfCan() {
        // The hint needs five or more finished images and an unset flag; the flag is set at once,
        // so the hint appears only once even if it is never tapped.
        if (UnfinishedImages.finishedImages.size >= 5) {
            if (!AppSetting.isHideCompleteGuide) {
                setTipText(R.string.guide_text_10, Runnable {
                    // Opens the settings screen from the hosting activity, if one can be found
                    val activity: Activity? = if (context is Activity) {
                        context as Activity
                    } else if ((context as ContextWrapper).baseContext is Activity) {
                        (context as ContextWrapper).baseContext as Activity
                    } else {
                        null
                    }
                    if (activity != null) {
                        activity.startActivity(Intent(activity, SettingActivity::class.java))
                    }
                })
                AppSetting.isHideCompleteGuide = true
            }
        }
    }
}
