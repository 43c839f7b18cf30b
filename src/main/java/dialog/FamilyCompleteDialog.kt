package dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.family.FamilyDataManager
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.BaseDialog
import com.bradalix.pixel.common.model.event.FamilyRewardedEvent
import com.bradalix.pixel.common.model.family.FamilyScene
import com.bradalix.pixel.common.model.user.UserProxy
import org.greenrobot.eventbus.EventBus

/**
 * Shown when every picture of a family scene is placed: collects the scene's diamond reward once.
 */
class FamilyCompleteDialog(activity: Activity, val scene: FamilyScene) : BaseDialog(activity) {

    init {
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_layout, null) as ViewGroup
        setContentView(root)
        resetDialogWidth()
        root.findViewById<TextView>(R.id.tv_title).setText(R.string.family_complete_title)
        root.findViewById<TextView>(R.id.tipTV).text = activity.getString(R.string.family_complete_msg, REWARD_DIAMOND)
        root.findViewById<View>(R.id.cancelBtn).visibility = View.GONE
        val claim = root.findViewById<TextView>(R.id.confirmBtn)
        claim.setText(R.string.family_complete_claim)
        claim.setOnClickListener {
            // The flag is checked again, so a second tap can't pay twice.
            if (!scene.isReceiveReward) {
                scene.markReceiveReward()
                UserProxy.incrementDiamond(REWARD_DIAMOND)
                EventBus.getDefault().post(FamilyRewardedEvent())
            }
            dismiss()
        }
        setOnDismissListener { showing = null }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (showing === this) showing = null
    }

    companion object {
        const val REWARD_DIAMOND = 100

        private var showing: FamilyCompleteDialog? = null

        /**
         * Shows the dialog for [scene] (the current scene when null) unless its reward was
         * already collected or the dialog is already up.
         */
        @JvmStatic
        fun showCompleteDialog(activity: Activity, scene: FamilyScene?) {
            val target = scene ?: FamilyDataManager.getCurrentScene()
            if (target.isReceiveReward || showing != null || activity.isFinishing) return
            showing = FamilyCompleteDialog(activity, target).also { it.show() }
        }
    }
}
