/*
 * Shows a check-in reward dialog whose OK button either opens a video unlock dialog or reports
 * completion straight to the callback, depending on a checkbox. The view is inflated fresh inside
 * each show() call rather than in the constructor. DiamondToggleListener keeps the diamond boxes
 * and multiplier text in step with the checkbox. The caller's callback gets onFinish(true) for a
 * plain confirm and onFinish(false) for a close.
 */
package dailyquest

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.dialog.BaseDialog
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.user.UserProxy

/**
 * @Desc  签到奖励弹窗
 */
class CheckInDialog : BaseDialog{
    private val activity: Activity
    val callback: VideoUnlockCallback?

    constructor(activity: Activity, callback: VideoUnlockCallback?) : super(activity){
        this.activity = activity
        this.callback = callback
        setNeedShowAnim(false)
    }

    override fun show() {
        super.show()
        // Today's showing is recorded in AppSetting as soon as the dialog appears, before any
        // button is pressed.
        AppSetting.markTodayShowCheckInDialog()
        val view = LayoutInflater.from(activity).inflate(
            R.layout.dialog_daily_quests_check_in,
            null
        ) as ViewGroup
        setContentView(view)
        resetDialogWidth()

        val iconLayout = view.findViewById<View>(R.id.topRL)
        resetDialogWidth(20, iconLayout)
        val tv_msg = view.findViewById<TextView>(R.id.tv_msg)

        // Both values are wrapped in font tags so they render pink once parsed as HTML; the
        // diamond count is read from UserProxy on each show.
        val msg = activity.getString(R.string.daily_quest_1009_dialog_msg, "<font color='#FF76B8'>" + UserProxy.diamond + "</font>", "<font color='#FF76B8'>2000</font>")

        // Html.fromHtml treats newlines as plain whitespace, so line breaks from the string
        // resource are turned into br tags first.
        tv_msg.text = Html.fromHtml(msg.replace("\n", "<br>"))

        // 勾选时显示两侧钻石框并显示 x10，否则隐藏并显示 x5
        val cbVideo = view.findViewById<CheckBox>(R.id.agree_cb)
        val layout1 = view.findViewById<LinearLayout>(R.id.diamondLL1)
        val layout3 = view.findViewById<LinearLayout>(R.id.diamondLL3)
        val tvNum = view.findViewById<TextView>(R.id.centerDiamondTv)

        cbVideo.setOnCheckedChangeListener(DiamondToggleListener(layout1, layout3, tvNum))

        // The dialog is dismissed first. With the box checked, the same callback is handed to the
        // video unlock dialog, so it is not called here in that case.
        view.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            dismiss()
            if (cbVideo.isChecked) {
                Analyze.sendEvent("check_in_dlg", "action", "clk_watch_video")
                VideoUnlockDialog.showCommonForCheckIn(activity, callback)
            } else {
                callback!!.onFinish(true)
            }
        }

        view.findViewById<View>(R.id.img_dlg_close).setOnClickListener {
            dismiss()
            Analyze.sendEvent("check_in_dlg", "action", "clk_close")
            callback!!.onFinish(false)
        }

        Analyze.sendEvent("check_in_dlg", "action", "show")
    }

}
