/*
 * Serves two click roles chosen by its constructor: switching between two tab layouts, or acting
 * on one daily quest. The shared fields hold different types in each mode, and onClick casts them
 * back according to mode.
 */
package dailyquest

import com.bradalix.pixel.common.model.quests.ToolAndCount
import android.view.View
import android.widget.LinearLayout
import app.media.ImageUtils
import com.bradalix.pixel.business.quests.QVSFragment
import com.bradalix.pixel.business.quests.VideoUnlockListener
import com.bradalix.pixel.business.quests.VideoUnlockQuestListener
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.quests.DailyQuests

class QuestClickListener : View.OnClickListener {
    /**
     * 0 for the tab constructor and 1 for the quest constructor. The casts in onClick are only
     * valid for the matching field contents.
     */
    private val mode: Int
    private val target: Any?
    private val owner: Any
    private val payload: Any

    /**
     * 初始化tab 按钮事件
     */
    constructor(tab1: LinearLayout, tabAdapter: QVSFragment.DQVPagerAdapter, tab2: LinearLayout) {
        mode = 0
        target = tab1
        owner = tab2
        payload = tabAdapter
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val tab1 = target as LinearLayout
                val tabAdapter = payload as QVSFragment.DQVPagerAdapter
                val tab2 = owner as LinearLayout

                // The clicked view is matched by id. The tab passed first to updateTabStyles is
                // the one just clicked, and enabled is true only for tab1.
                if (v.id == tab1.id) {
                    tabAdapter.enabled = true

                    tabAdapter.updateTabStyles(tab1, tab2)
                } else {
                    tabAdapter.enabled = false

                    tabAdapter.updateTabStyles(tab2, tab1)
                }
            }
            else -> {
                val quest = target as DailyQuests
                val fragment = owner as QVSFragment
                val rewardList: ArrayList<ToolAndCount> = payload as ArrayList<ToolAndCount>

                // An undone type 1007 quest opens CheckInDialog, an undone type 1008 quest opens
                // the diamond video unlock, and any other undone quest closes the host activity.
                if (quest.isUndoneState) {
                    if (quest.type == 1007) {
                        CheckInDialog(fragment.requireActivity(), VideoUnlockListener(fragment)).show()
                    } else if (quest.type == 1008){
                        Analyze.sendEvent("daily_dlg_quests", "action", "clk_watch_video")
                        VideoUnlockDialog.showUnlockForDiamond(fragment.requireActivity(), VideoUnlockQuestListener())
                    } else {
                        fragment.requireActivity().finish()
                    }
                } else {
                    // A finished quest is rewarded only if tryClaimQuest moves it to its reward
                    // state, which already saves and posts the change. The toast uses the list
                    // given at construction.
                    if (DailyQuestsManager.tryClaimQuest(quest)) {
                        quest.giveReward()
                        ImageUtils.showRewardToast(rewardList)

                        Analyze.sendEvent("daily_dlg_quests", "action", "clk_box")
                    }
                }
            }
        }
    }

    /**
     * 初始化任务点击事件
     */
    constructor(quests: DailyQuests, fragment: QVSFragment, rewardList: ArrayList<ToolAndCount>) {
        mode = 1
        target = quests
        owner = fragment
        payload = rewardList
    }

}
