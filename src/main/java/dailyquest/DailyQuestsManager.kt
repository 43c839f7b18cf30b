/*
 * Keeps one day's list of daily quests in memory, rebuilds it when the day changes, and mirrors it
 * to a JSON file so progress survives restarts. Every progress method reads the list through
 * getTodayQuests, changes one quest, calls saveQuests to write the file on an IO thread, and posts
 * a DailyQuestsChangedEvent. tryClaimQuest counts a completed day once no quest is left in state
 * 2001 or 2002, and that count decides how later lists are built.
 */
package dailyquest

import android.text.format.DateUtils
import app.io.FileUtils
import app.media.ImageUtils
import app.media.JsonHelper
import com.bradalix.pixel.App
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.abtest.PixelABTestManager
import com.bradalix.pixel.common.model.event.DailyQuestsChangedEvent
import com.bradalix.pixel.common.model.quests.DailyQuests
import com.fenlazo.DateUtils2
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.util.Date
import java.util.Random
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * @note 日常任务管理
 */
object DailyQuestsManager {
    // single instance
    @JvmField
    val questFile: File
    private var todayQuests: ArrayList<DailyQuests>

    /**
     * Time of the last rebuild check. Starting at 0 makes isToday false, so the first call always
     * loads or builds the list.
     */
    var lastUpdateTime: Long = 0



    init {
        questFile = File(App.instance!!.filesDir, "quests")
        todayQuests = ArrayList()
    }

    fun getTodayQuests(): ArrayList<DailyQuests> {
        // The list is rebuilt only when it is empty or the last check was not today; otherwise the
        // cached list is returned as is.
        if (todayQuests.isEmpty() || !DateUtils.isToday(lastUpdateTime)) {
            // regenerate!!
            val fromFile: ArrayList<DailyQuests>? = if (questFile.isFile) {
                try {
                    val fis = FileInputStream(questFile)
                    val text = FileUtils.readText(fis)
                    JsonHelper.gson.fromJson<ArrayList<DailyQuests>>(text, object : TypeToken<ArrayList<DailyQuests>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
            // This is set before the same-day test and used as the createTime of every new quest,
            // so a rebuilt list is stamped with the current time.
            lastUpdateTime = System.currentTimeMillis()

            if (fromFile != null && fromFile.size > 0) {
                // 可能是0点之后，第一次运行
                // 判断是不是同一天的
                val today = fromFile[0]
                // Only the first quest's createTime is checked; the whole saved list is reused
                // when that time falls on today.
                if (DateUtils2.isSameDay(Date(today.createTime), Date(lastUpdateTime))) {
                    todayQuests = fromFile
                    return todayQuests
                }
            }
            todayQuests.clear()


            // create the base quests
            todayQuests.add(DailyQuests(1002, PixelABTestManager.getDailyFinishImgCount(), lastUpdateTime))
            todayQuests.add(DailyQuests(1007, 1, lastUpdateTime))
            todayQuests.add(DailyQuests(1008, 2, lastUpdateTime))

            // This pool fills the list up to four quests. Its 1002 entry asks for three more than
            // the fixed one. While KEY_COMPLETE_DAYS is still 0, only the third entry (type 1001,
            // target 1) is added.
            val set1: MutableList<DailyQuests> = ArrayList()


            set1.add(DailyQuests(1003, 3000, lastUpdateTime))
            set1.add(DailyQuests(1002, PixelABTestManager.getDailyFinishImgCount() + 3, lastUpdateTime))
            set1.add(DailyQuests(1001, 1, lastUpdateTime))
            set1.add(DailyQuests(1004, 4, lastUpdateTime))
            set1.add(DailyQuests(1005, 4, lastUpdateTime))
            set1.add(DailyQuests(1006, 4, lastUpdateTime))


            // 随机补足到4个任务


            if (0 == AppSetting.kv.getInt("KEY_COMPLETE_DAYS", 0)) {
                // 第一次打开用户，显示第三个任务
                todayQuests.add(set1[2])
            } else {
                // random quests
                val random = Random()
                // Draws at random until the list holds four quests, skipping any draw the list
                // already contains by equals.
                while (true) {
                    val dailyQuest = set1[random.nextInt(set1.size)]
                    if (!todayQuests.contains(dailyQuest))
                        todayQuests.add(dailyQuest)
                    if (todayQuests.size >= 4)
                        break
                }
            }

            // The new list is written asynchronously, so this method returns before the file is
            // updated.
            saveQuests()
        }

        return todayQuests
    }

    /**
     * Advances every type 1007 quest by one and stores extras on it. The save and event happen
     * only if one was found, and the event carries the last match.
     */
    @JvmStatic
    fun completeCheckIn(extras: Boolean) {
        val quests = getTodayQuests()

        var targetQuests: DailyQuests? = null

        for (quest in quests) {
            if (quest.type == 1007) {
                quest.incrementProgress()
                quest.extras = extras
                targetQuests = quest
            }
        }

        targetQuests?.let {
            saveQuests()
            EventBus.getDefault().post(DailyQuestsChangedEvent(it))
        }
    }

    fun claimCheckInReward(extras: Boolean) {
        // Progress is recorded first, so the claim below sees the incremented quest. The reward is
        // given only if tryClaimQuest moves it to its reward state.
        completeCheckIn(extras)
        val quests = getTodayQuests()
        var targetQuests: DailyQuests? = null

        for (quest in quests) {
            if (quest.type == 1007) {
                targetQuests = quest
                break
            }
        }

        if (targetQuests != null) {
            if (tryClaimQuest(targetQuests)) {
                targetQuests.giveReward()
                ImageUtils.showRewardToast(targetQuests.rewardList)

                Analyze.sendEvent("daily_dlg_quests", "action", "clk_box")
            }
        }
    }


    /**
     * 尝试将任务切换为可领奖状态，成功时保存并通知
     *
     * @param quests 要切换的任务
     * @return 是否切换成功
     */
    fun tryClaimQuest(quests: DailyQuests): Boolean {
        if (quests.changeToRewardStateIfCan()) {
            saveQuests()

            // is all quests completed?
            val newQuests = getTodayQuests()

            var hasRewardQuest: DailyQuests? = null
            for (nQ in newQuests) {
                if (nQ.state == 2002) {
                    hasRewardQuest = nQ
                    break
                }
            }
            // The completed-day count grows only when, after this claim, no quest is in state 2002
            // or 2001.
            if (hasRewardQuest == null) {
                var otherQuest: DailyQuests? = null
                for (nQ in newQuests) {
                    if (nQ.state == 2001) {
                        otherQuest = nQ
                        break
                    }
                }

                // getTodayQuests reads this counter: once it is above 0, later days get random
                // pool quests instead of the fixed first-day one.
                if (otherQuest == null) {
                    // the quest has completed all!!
                    AppSetting.kv.encode("KEY_COMPLETE_DAYS", AppSetting.kv.getInt("KEY_COMPLETE_DAYS", 0) + 1)
                }
            }

            EventBus.getDefault().post(
                DailyQuestsChangedEvent(quests)
            )

            return true
        }
        return false
    }


    /**
     * 增加模块活跃度
     *
     * @param amount 增加的数值，小于0时忽略
     */
    fun addSpendProgress(amount: Int) {
        // Only negative amounts are dropped; zero still saves and posts an event. Nothing happens
        // when today's list has no type 1003 quest.
        if (amount < 0) return
        var spendQuest: DailyQuests? = null
        for (quest in getTodayQuests()) {
            if (quest.type == 1003) {
                spendQuest = quest
                break
            }
        }
        if (spendQuest == null) return
        spendQuest.incrementProgress(amount)

        saveQuests()

        EventBus.getDefault().post(DailyQuestsChangedEvent(spendQuest))
    }



    fun advanceShareQuest() {
        var shareQuest: DailyQuests? = null
        for (quest in getTodayQuests()) {
            if (quest.type == 1001) {
                shareQuest = quest
                break
            }
        }
        if (shareQuest == null) return
        shareQuest.incrementProgress()

        saveQuests()

        EventBus.getDefault().post(DailyQuestsChangedEvent(shareQuest))
    }

    /**
     * Maps gameModule 3, 2 and 4 to quest types 1004, 1005 and 1006. Any other value, or a list
     * without that type, changes nothing. For example, gameModule 2 advances a type 1005 quest by
     * one.
     */
    fun advanceGameQuest(gameModule: Int) {
        var gameQuest: DailyQuests? = null
        for (quest in getTodayQuests()) {
            if ((gameModule == 3 && quest.type == 1004)
                || (gameModule == 2 && quest.type == 1005)
                || (gameModule == 4 && quest.type == 1006)) {
                gameQuest = quest
                break
            }
        }
        if (gameQuest == null) return
        gameQuest.incrementProgress()

        saveQuests()

        EventBus.getDefault().post(DailyQuestsChangedEvent(gameQuest))
    }


    /**
     * The empty string only starts the chain. QuestSaver ignores it and writes the list on the IO
     * scheduler, and the empty subscriber discards the result.
     */
    fun saveQuests() {
        Observable.just("").subscribeOn(Schedulers.io())
            .map(QuestSaver)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
    }

}
