/*
 * Handles clicks on the collection details screen, choosing by the action code fixed at
 * construction: close the host activity, claim the completion reward, or reload the item. The
 * reward path first recomputes the item's progress. It then checks and updates the list of claimed
 * collection ids, which is shared through CollectionRewards and saved through AppSetting under
 * KEY_LC_REWARD_IDS.
 */
package app.active

import app.media.SafeToast
import android.view.View
import app.media.ImageUtils
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.discover.active.ActiveDetailsFragment
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.user.UserProxy

// action 0: 关闭页面，1: 领取集齐奖励，其他: 重新加载
class ActiveDetailsClickListener(val fragment: ActiveDetailsFragment?, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment!!.requireActivity().finish()
            1 -> {
                val loadingView = fragment!!.loadingView
                // A visible loading view means the item is still loading, so the click is ignored.
                if (loadingView != null && loadingView.visibility == View.VISIBLE) {
                    return
                }

                // Progress is recomputed from the image list before isAllFinish is read, so the
                // check reflects the images' current state.
                fragment.activeItem!!.calcProgressByImageList()

                if (fragment.activeItem!!.isAllFinish) {
                    if (!CollectionRewards.isRewardCollected(fragment.activeItem!!.id)) {
                        UserProxy.incrementDiamond(100)
                        ImageUtils.showRewardToast(listOf(ToolAndCount(5, 100)))
                        val id = fragment.activeItem!!.id
                        // The list is read from storage here only if no earlier call has loaded
                        // it.
                        if (CollectionRewards.rewardIds == null) {
                            CollectionRewards.rewardIds = AppSetting.readList("KEY_LC_REWARD_IDS")
                        }
                        // The contains check keeps an id from being stored twice, and the whole
                        // list is written back after each add.
                        if (!CollectionRewards.rewardIds!!.contains(id)) {
                            CollectionRewards.rewardIds!!.add(id)
                            AppSetting.writeCollection("KEY_LC_REWARD_IDS", CollectionRewards.rewardIds!!)
                        }

                        fragment.actionView!!.setVisibility(View.GONE)
                    }
                } else {
                    val app = App.instance
                    // Shown when not every image of the collection is finished.
                    SafeToast.showToast(app, app, R.string.lc_reward_dont_have_finish_image, 0)
                }
            }

            else -> {
                fragment!!.loadActiveItem()
            }
        }
    }
}
