/*
 * Handles clicks on the lottery screen by the type code given at construction: 2 spins the wheel,
 * 0 finishes the activity, 1 opens a ConfirmDialog2, and any other value asks for the "hint"
 * reward video.
 */
package app.lottery.ui

import android.view.View
import com.bradalix.pixel.business.lottery.LotteryFragment
import com.bradalix.pixel.common.ads.AdsManager
import dialog.ConfirmDialog2
import app.texture.AdRewardListener

class LotteryClickListener(private val f: LotteryFragment, private val type: Int):
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            2 -> {
                // Both wheelView reads use !!, so the fragment's wheel view must exist before a
                // click of type 2 or of the default type arrives.
                f.wheelView!!.spin(false)
            }
            0 -> f.requireActivity().finish()
            1 -> ConfirmDialog2(f.requireActivity()).show()
            else -> {
                // The video is only requested while the wheel is not spinning, and its result goes
                // to an AdRewardListener built with type 2.
                if (!f.wheelView!!.spinning) {
                    AdsManager.showRewardVideo(f.requireActivity(), "hint", AdRewardListener(f, 2))
                }
            }
        }
    }
}
