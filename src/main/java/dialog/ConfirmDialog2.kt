/*
 * Builds the confirm dialog from the shared layout, with its title, message and price chosen by
 * whether a scene was given. The close and cancel buttons are bound to DialogDismissClickListener
 * with kind 0 and the root view with kind 1. Confirm goes through MultiClickListener kind 7, which
 * runs pay with the price fixed at construction. pay checks the diamond balance before anything
 * changes, then spends the diamonds and either unlocks the scene or adds one lottery spin.
 */
package dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.animation.MultiClickListener
import app.family.FamilyDataManager
import app.lottery.ui.DialogDismissClickListener
import app.media.SafeToast
import app.texture.DialogDismissListener
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.Constant
import com.bradalix.pixel.common.dialog.BaseDialog
import com.bradalix.pixel.common.model.family.FamilyScene
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.ui.SecondActivity

/**
 * Pay diamonds for something: a family scene (Constant.PRICE_SCENE, then onUnlocked runs) or,
 * without a scene, one lottery spin. Without enough diamonds the shop opens instead.
 */
class ConfirmDialog2(
    private val activity: Activity,
    private val scene: FamilyScene? = null,
    private val onUnlocked: (() -> Unit)? = null
) : BaseDialog(activity) {

    init {
        setNeedShowAnim(false)
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_layout, null) as ViewGroup
        setContentView(root)
        resetDialogWidth()
        // The price is picked once here and used both for the shown text and for the charge, so
        // the player pays what the message said: Constant.PRICE_SCENE with a scene, otherwise
        // PRICE_LOTTERY (100).
        val price = if (scene != null) Constant.PRICE_SCENE else PRICE_LOTTERY
        val title = root.findViewById<TextView>(R.id.tv_title)
        val content = root.findViewById<TextView>(R.id.tipTV)
        if (scene != null) {
            title.setText(R.string.family_unlock_scene_title)
            content.text = activity.getString(R.string.family_unlock_scene_msg, price)
        } else {
            title.setText(R.string.lottery_buy_title)
            // The format gets the spin count (1) and the price, so the lottery message reads with
            // 1 and 100.
            content.text = activity.getString(R.string.lottery_buy_msg, 1, price)
        }
        root.findViewById<View>(R.id.closeLL).visibility = View.VISIBLE
        root.findViewById<View>(R.id.closeLL).setOnClickListener(DialogDismissClickListener(this, 0))
        root.findViewById<View>(R.id.cancelBtn).setOnClickListener(DialogDismissClickListener(this, 0))
        root.setOnClickListener(DialogDismissClickListener(this, 1))
        root.findViewById<View>(R.id.confirmBtn).setOnClickListener(
            MultiClickListener(7, this, Runnable { pay(price) })
        )
        setOnDismissListener(DialogDismissListener(this, 2))
    }

    /**
     * With 80 diamonds and a price of 100, only the toast and
     * SecondActivity.toQVSActivity(activity, 2) happen, and nothing is spent or unlocked.
     */
    private fun pay(price: Int) {
        if (UserProxy.diamond < price) {
            val app = App.instance
            SafeToast.showToast(app, app, R.string.diamond_not_enough, 0)
            SecondActivity.toQVSActivity(activity, 2)
            return
        }
        // Diamonds are spent before the reward is given. With 250 diamonds and a price of 100, 150
        // remain.
        UserProxy.incrementDiamond(-price)
        if (scene != null) {
            FamilyDataManager.unlockScene(scene)
            // onUnlocked only runs on the scene path, after FamilyDataManager has recorded the
            // unlock.
            onUnlocked?.invoke()
        } else {
            UserProxy.incrementLottery(1)
        }
    }

    companion object {
        /** Diamonds for one lottery spin; the given code names no price, so this one is chosen. */
        const val PRICE_LOTTERY = 100
    }
}
