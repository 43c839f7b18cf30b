/*
 * Modal dialog that lists up to three tool rewards and offers either taking them as shown or
 * watching a reward video. The caller must assign activity and tools before show(), which inflates
 * the layout, binds the rows and attaches ToolRewardClickListener to both buttons. Those listeners
 * call grantRewards, which credits each tool through UserProxy, posts change events and shows a
 * toast, and then dismiss the dialog.
 */
package app.lottery.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.DispatchRunnable
import app.media.ImageUtils
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.dialog.BaseDialog
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.widget.VideoUnlockButton
import org.greenrobot.eventbus.EventBus

class ToolRewardDialog(context: Context, cancelable: Boolean): BaseDialog(context, cancelable) {

    lateinit var activity: Activity
    /**
     * Needs at least one entry because show() reads tools[0] without a check; only three rows are
     * displayed, but grantRewards credits every entry.
     */
    lateinit var tools: List<ToolAndCount>
    lateinit var unlockButton: VideoUnlockButton
    lateinit var contentView: ViewGroup

    override fun show() {
        super.show()
        // Set after super.show(), so neither back presses nor outside touches close the dialog;
        // only the two buttons do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_lottery_tool_reward, null) as ViewGroup
        setContentView(contentView)
        unlockButton = contentView.findViewById(R.id.unlockBt_lottery_tool_reward)
        // When the video is not ready the button starts disabled, and a DispatchRunnable for this
        // dialog is posted one second later.
        var isLoaded = AdsManager.isLoaded("hint")
        unlockButton.setTypeAndEnable(1009, isLoaded)
        if (!isLoaded) {
            contentView.postDelayed(DispatchRunnable(this, 28), 1000)
        }
        unlockButton.setOnClickListener(ToolRewardClickListener(this, ToolRewardClickListener.RV))
        // A row's container is made visible only if that index exists, so with two tools the third
        // row keeps the visibility it was inflated with.
        bindToolCount(tools[0], R.id.ivIcon_lottery_tool_reward_1, R.id.tvCount_lottery_tool_reward_1, contentView)
        if (tools.size > 1) {
            bindToolCount(tools[1], R.id.ivIcon_lottery_tool_reward_2, R.id.tvCount_lottery_tool_reward_2, contentView)
        }
        if (tools.size > 2) {
            bindToolCount(tools[2], R.id.ivIcon_lottery_tool_reward_3, R.id.tvCount_lottery_tool_reward_3, contentView)
        }
        contentView.findViewById<View>(R.id.btnConfirm_lottery_tool_reward).setOnClickListener(ToolRewardClickListener(this, 1))
    }

    /**
     * Multiplies each count in place, so the ToolAndCount objects keep the scaled value; a count
     * of 3 with times 2 becomes 6, and 6 is what UserProxy receives and the toast shows.
     */
    fun grantRewards(times: Int) {
        for (tool in tools) {
            tool.count *= times
            // Types 2, 3 and 4 post a ToolCountChangedEvent of the same type, type 5 adds diamonds
            // without an event, and any other type is not credited here.
            when (tool.toolType) {
                2 -> {
                    UserProxy.incrementBucketCount(tool.count)
                    EventBus.getDefault().post(ToolCountChangedEvent(2))
                }
                3 -> {
                    UserProxy.incrementBombCount(tool.count)
                    EventBus.getDefault().post(ToolCountChangedEvent(3))
                }
                4 -> {
                    UserProxy.incrementMagicWandCount(tool.count)
                    EventBus.getDefault().post(ToolCountChangedEvent(4))
                }
                5 -> UserProxy.incrementDiamond(tool.count)
            }
        }
        ImageUtils.showRewardToast(tools)
        if (times > 1) {
            AdsManager.updateLastInterShowTime()
        }
    }

    companion object {
        /**
         * Makes the icon's parent visible, picks an icon by tool type and writes the count as "x"
         * plus the number, such as "x3"; a type outside 2 to 6 leaves the inflated image in place.
         */
        fun bindToolCount(tool: ToolAndCount, resId: Int, textResId: Int,
                          rootView: ViewGroup
        ) {
            val iv = rootView.findViewById<ImageView>(resId)
            val tv = rootView.findViewById<TextView>(textResId)
            (iv.parent as View).visibility = View.VISIBLE
            when (tool.toolType) {
                3 -> {
                    iv.setImageResource(R.drawable.daily_daigouyao)
                }
                2 -> {
                    iv.setImageResource(R.drawable.daily_yongguan)
                }
                4 -> {
                    iv.setImageResource(R.drawable.daily_mofazhangbang)
                }
                6 -> {
                    iv.setImageResource(R.drawable.daily_tishi)
                }
                5 -> {
                    iv.setImageResource(R.drawable.daily_diamond)
                }
            }
            tv.text = "x${tool.count}"
        }
    }
}
