/*
 * Shows a panel with three swipeable pages (daily quests, VIP and store), plus a diamond counter
 * and an optional lottery counter. onCreate picks the starting page from the arguments and
 * registers for EventBus events, and onCreateView builds the pager, the tabs and the counters.
 * DQVPagerAdapter builds one page per tab. On the quests page it creates DailyQuestsAdapter, whose
 * list holds a seven-day header row, then quests grouped by state, then a tip row. The event
 * handlers run on the main thread and either refresh the counters, rebind every page or regroup
 * the quests when user data changes.
 */
package com.bradalix.pixel.business.quests

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bradalix.pixel.R
import com.bradalix.pixel.business.lottery.LotteryToolImageView
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.abtest.PixelABTestManager
import com.bradalix.pixel.common.model.event.DailyQuestsChangedEvent
import com.bradalix.pixel.common.model.event.LotteryChangedEvent
import com.bradalix.pixel.common.model.event.MoneyChangedEvent
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.quests.DailyQuests
import com.bradalix.pixel.common.model.store.Goods
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.UserDiamondView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dailyquest.DailyQuestsManager
import dailyquest.QuestClickListener
import dailyquest.QuestTabListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QVSFragment : BaseFragment() {
    companion object {
        /**
         * Index of the quests page, used when no argument names another tab.
         */
        const val defaultTab = 0
    }
    private var rootView: ViewGroup? = null
    /**
     * Page shown first, set from the "params_extra" argument in onCreate; for example, 2 opens the
     * store page.
     */
    var initialTab = defaultTab
    private var diamondView: UserDiamondView? = null
    /**
     * Holds the adapter created most recently when the quests page was bound. It stays null until
     * then, so quest events that arrive earlier are ignored.
     */
    private var questsAdapter: DailyQuestsAdapter? = null
    private var pagerAdapter: DQVPagerAdapter? = null
    private var viewPager: ViewPager2? = null
    /**
     * Stays null unless the lottery A/B test is open, in which case lottery events do nothing.
     */
    private var lotteryView: LotteryToolImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments may be null when the fragment has no bundle, and requireArguments would throw
        // in that case.
        if (null != arguments) {
            initialTab = requireArguments().getInt("params_extra", defaultTab)
        }
        // Registered before any view exists, so each handler reaches its views through safe calls.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout_* attributes on the layout's root are not
        // applied from a container.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_dailyquests_video, null, false) as ViewGroup
        rootView?.let {
            it.findViewById<View>(R.id.btn_close).setOnClickListener { _ ->
                requireActivity().finish()
            }

            diamondView = it.findViewById(R.id.tv_diamond)
            // Called directly with a null event so the diamond count appears before any
            // MoneyChangedEvent arrives.
            onMoneyChangedEvent(null)
            viewPager = it.findViewById(R.id.viewpager)
            pagerAdapter = DQVPagerAdapter()
            viewPager!!.adapter = pagerAdapter
            viewPager!!.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Logs the shown page by index; for example, showing the store sends
                    // "tabshow_2".
                    Analyze.sendEvent("daily_dlg_quests", "action", "tabshow_$position")
                }
            })
            // The lottery view is revealed and wired only when this test is on; otherwise it keeps
            // the visibility set in the layout.
            if (PixelABTestManager.isOpenLottery()) {
                lotteryView = it.findViewById(R.id.view_lottery)
                lotteryView?.run {
                    visibility = View.VISIBLE
                    count = UserProxy.lottery
                    // Redraws the view after its count changes.
                    invalidate()
                    setOnClickListener {
                        Router.startQuizFirstDialog(requireActivity(),
                            Router.FROM_QUESTS_DIALOG)
                    }
                }
            }
            // Jumps to the starting page without animation. The adapter is already set, so
            // positions 0 to 2 are valid.
            viewPager!!.setCurrentItem(initialTab, false)
            val tabLayout: TabLayout = it.findViewById(R.id.tabs)
            // Three titles, matching the three pages from DQVPagerAdapter.getItemCount. The
            // mediator indexes this array by page position.
            val titles = intArrayOf(R.string.daily_quests, R.string.daily_vip, R.string.shop_item)
            val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager!!) { tab, position ->
                tab.text = getString(titles[position])
                // Both title texts in the custom view copy tab.text, so tab.text must be set
                // before this line.
                tab.setCustomView(R.layout.tab_dailyquests_title)
                tab.customView!!.findViewById<TextView>(R.id.tab_title_1).text = tab.text
                tab.customView!!.findViewById<TextView>(R.id.tab_title_2).text = tab.text
            }
            tabLayout.addOnTabSelectedListener(QuestTabListener(this))
            // Attaching builds one tab per adapter page, running the lambda above for each
            // position.
            tabLayoutMediator.attach()
            it.context.run {
                // The size bits of screenLayout are compared as numbers, so both LARGE and XLARGE
                // screens get the wider panel margins.
                if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) { //大平板
                    // The cast requires view_panel to sit inside a LinearLayout.
                    val params = it.findViewById<View>(R.id.view_panel).layoutParams as LinearLayout.LayoutParams
                    params.leftMargin = resources.getDimension(R.dimen.x100).toInt()
                    params.rightMargin = resources.getDimension(R.dimen.x170).toInt()
                    // Assigned again so the view requests a new layout with the changed margins.
                    it.findViewById<View>(R.id.view_panel).layoutParams = params
                }
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops event delivery once the views are gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Back closes the whole activity, like the close button, and returns true so the key is
     * consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            requireActivity().finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLotteryChangedEvent(e: LotteryChangedEvent) {
        lotteryView?.run {
            count = UserProxy.lottery
            invalidate()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyChangedEvent(e: MoneyChangedEvent?) {
        diamondView?.run {
            val diamond = UserProxy.diamond
            setCoinCount(diamond)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolCountChangedEvent(e: ToolCountChangedEvent?) {
        pagerAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDailyQuestsChangedEvent(e: DailyQuestsChangedEvent) {
        // Regroups today's quests into items before the list is redrawn.
        questsAdapter?.refreshItems()
        questsAdapter?.notifyDataSetChanged()
    }

    /**
     * Keeps a mixed list: each Int entry is a marker that gives its own row type, and every other
     * entry is a DailyQuests.
     */
    inner class DailyQuestsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * These codes are both the view types and the marker values stored in items, so they must
         * all differ.
         */
        private val day7ViewType = 1001
        private val questViewType = 1002
        private val tipViewType = 1003
        private val items = ArrayList<Any>()

        init {
            // Fills items at construction so getItemCount is correct on the first layout.
            refreshItems()
        }

        /**
         * Splits today's quests into finished, undone and other, checking undone first, so a quest
         * that matches both goes with undone. For example, A finished, B undone and C neither give
         * items [1001, A, B, C, 1003].
         */
        fun refreshItems() {
            val doneQuest = ArrayList<DailyQuests>()
            val undoneQuest = ArrayList<DailyQuests>()
            val otherQuest = ArrayList<DailyQuests>()
            DailyQuestsManager.getTodayQuests().forEach {
                if (it.isUndoneState) {
                    undoneQuest.add(it)
                }   else if (it.isFinishedState) {
                    doneQuest.add(it)
                }   else {
                    otherQuest.add(it)
                }
            }
            // Builds a new list and then copies it into items, so the field keeps the same list
            // object.
            ArrayList<Any>().apply {
                add(day7ViewType)
                addAll(doneQuest)
                addAll(undoneQuest)
                addAll(otherQuest)
                add(tipViewType)

                items.clear()
                items.addAll(this)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * An Int entry returns its own value, so position 0 always gives 1001; any quest returns
         * questViewType.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return if (item is Int) {
                item
            } else {
                questViewType
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type = getItemViewType(position)
            if (type == day7ViewType) {
                val dayViewHolder = holder as DailyQuests7DayHolder
                val questFile = DailyQuestsManager.questFile
                // The header is hidden only when at least seven completed days and the day-7
                // reward flag are both stored. Otherwise each day item is bound.
                if (AppSetting.kv.getInt("KEY_COMPLETE_DAYS", 0) >= 7
                    && AppSetting.kv.getBoolean("KEY_REWARD_QUESTS_DAY_7", false)) {
                    dayViewHolder.dayView.visibility = View.GONE
                } else {
                    dayViewHolder.dayView.run {
                        itemViews.forEachIndexed {
                                index, view -> run {
                            (view as DailyQuests7DayItemView).bind(index + 1, this)
                        }
                        }
                    }
                }
            }   else if (type != tipViewType) {
                val questHolder = holder as DailyQuestHolder
                val quests = items[position] as DailyQuests
                questHolder.run {
                    labelText.text = quests.progressLabel
                    val totalCount = quests.count
                    // Max is set before progress so the progress is clamped against this quest's
                    // total; for example, 3 of 5 fills 60%.
                    progressBar.max = totalCount
                    progressBar.progress = quests.curCount
                    totalText.text = "(${quests.curCount}/${quests.count})"
                    val rewardList = quests.rewardList
                    // The first reward is bound without a guard, so rewardList must hold at least
                    // one entry.
                    rewardList[0].fillReward(tool1Text)
                    try {
                        // Shown again before binding because holders are recycled; an index error
                        // for a missing second reward hides the view instead.
                        tool2Text.visibility = View.VISIBLE
                        rewardList[1].fillReward(tool2Text)
                    }   catch (e: Exception) {
                        tool2Text.visibility = View.GONE
                        e.printStackTrace()
                    }
                    try {
                        // Same as above for the third reward: it is visible when present and
                        // hidden when the list is shorter.
                        tool3Text.visibility = View.VISIBLE
                        rewardList[2].fillReward(tool3Text)
                    }   catch (e: Exception) {
                        tool3Text.visibility = View.GONE
                        e.printStackTrace()
                    }
                    goButton.run {
                        // A new listener on each bind carries this row's quest and rewards, so a
                        // recycled button never acts on the previous quest.
                        val questClickListener = QuestClickListener(quests, this@QVSFragment,
                                rewardList)
                        setOnClickListener(questClickListener)
                        // States 2001 and 2002 choose the two claim styles; any other state shows
                        // the in-progress style.
                        when (quests.state) {
                            2001 -> {
                                setText(R.string.claim_tip)
                                setBackgroundResource(R.drawable.shape_quest_claim_button)
                                setTextColor(Color.parseColor("#9C83FF"))
                            }
                            2002 -> {
                                setText(R.string.claim)
                                setBackgroundResource(R.drawable.shape_quest_claim)
                                setTextColor(Color.WHITE)
                            }
                            else -> {
                                setText(R.string.dailyquests_tip)
                                setBackgroundResource(R.drawable.shape_quest_doing)
                                setTextColor(Color.parseColor("#AC9DC5"))
                            }
                        }
                    }
                }
            }
        }

        /**
         * Tip rows use QuestViewHolder, and any type other than the two markers gets a quest row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == day7ViewType) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dailyquests_day7, parent, false)
                DailyQuests7DayHolder(view)
            }   else if (viewType == tipViewType) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dailyquests_tip, parent, false)
                QuestViewHolder(view)
            }   else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dailyquests_quests, parent, false)
                DailyQuestHolder(view)
            }
        }
    }

    /**
     * Has a fixed three pages. The view type equals the position, so each page gets its own layout
     * and holder type.
     */
    inner class DQVPagerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var enabled = true
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_dqv_quests, parent, false)
                    QuestsHolder(view)
                }
                1 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_dqv_vip, parent, false)
                    VIPHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_dqv_store, parent, false)
                    StoreHolder(view)
                }
            }
        }

        override fun getItemCount(): Int {
            return 3
        }

        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (position) {
                0 -> {
                    // Each bind of page 0 replaces the list's layout manager and adapter, and
                    // stores the new adapter for the quest event handler.
                    val questsHolder = holder as QuestsHolder
                    questsHolder.run {
                        questList.layoutManager = LinearLayoutManager(itemView.context,
                            RecyclerView.VERTICAL, false)
                        questsAdapter = DailyQuestsAdapter()
                        questList.adapter = questsAdapter
                    }
                }
                1 -> {
                    (holder as VIPHolder).run {
                        itemView.run {
                            // The VIP page's item view must be a ViewGroup. Clearing it first
                            // stops a rebind from stacking a second layout on top.
                            this as ViewGroup
                            removeAllViews()
                            // VIP users see how their VIP was obtained, by diamonds or by ads;
                            // other users get the purchase options.
                            if (UserProxy.isVip()) {
                                val vipView = LayoutInflater.from(context)
                                    .inflate(R.layout.layout_dailyquests_vip_effect, null, false)
                                addView(vipView, ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                                vipView.run {
                                    findViewById<TextView>(R.id.tv_vip_effect_tip).setText(
                                        if (UserProxy.isDiamondBuyVip) R.string.vip_claimed_diamond else R.string.vip_claimed_ad)
                                }
                            }    else {
                                val vipDirectView = LayoutInflater.from(context)
                                    .inflate(R.layout.layout_dailyquests_buy_vip, null, false)
                                addView(vipDirectView, ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                                vipDirectView.run {
                                    val view1 = findViewById<LinearLayout>(R.id.view_diamond)
                                    val view2 = findViewById<LinearLayout>(R.id.view_video)
                                    val view3 = findViewById<TextView>(R.id.tv_price)
                                    val isEnhancedAD = AppSetting.isEnhancedAD
                                    // With enhanced ads, the video option is hidden and the price
                                    // text is replaced.
                                    if (isEnhancedAD) {
                                        view2.visibility = View.GONE
                                        view3.text = "US$9.99 "
                                    }
                                    val buyVipButton = findViewById<Button>(R.id.btn_buy)
                                    // One listener serves both the diamond option and the video
                                    // option, and is given both views.
                                    val viewClickListener = QuestClickListener(view1,
                                        this@DQVPagerAdapter, view2)
                                    view1.setOnClickListener(viewClickListener)
                                    view2.setOnClickListener(viewClickListener)
                                    buyVipButton.setOnClickListener {
                                        // Starts a purchase order for the VIP product id.
                                        GooglePlay.instance().queryOrder(GooglePlay.SKU_VIP_EQUITY)
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    (holder as StoreHolder).run {
                        // When the first install's version code is 37 or higher, the auto-paint
                        // count and goods rows 7 to 9 are hidden; for lower codes the auto-paint
                        // count is shown.
                        if (AppSetting.firstInstallVersionCode >= 37) {
                            autoPaintCountText?.visibility = View.GONE
                            goodsRow7?.visibility = View.GONE
                            goodsRow8?.visibility = View.GONE
                            goodsRow9?.visibility = View.GONE
                        }  else {
                            autoPaintCountText?.text = UserProxy.autoPaintCount.toString()
                        }
                        // Counts are read from UserProxy on every bind, which is how
                        // ToolCountChangedEvent refreshes them.
                        bombCountText?.text = UserProxy.bombCount.toString()
                        bucketCountText?.text = UserProxy.bucketCount.toString()
                        magicWandCountText?.text = UserProxy.magicWandCount.toString()
                        // The nine goods map to the nine rows by index, so the two lists must stay
                        // the same length or rows[index] throws. Rows 7 to 9 are filled even when
                        // they are hidden.
                        val goods = mutableListOf(
                            Goods(5, 500, 0.99f, 1),
                            Goods(5, 1000, 1.99f, 1),
                            Goods(5, 7500, 9.99f, 1),
                            Goods(3, 3, 60.0f, 2),
                            Goods(2, 3, 60.0f, 2),
                            Goods(4, 3, 60.0f, 2),
                            Goods(6, 3, 300.0f, 2),
                            Goods(6, 5, 500.0f, 2),
                            Goods(6, 13, 1300.0f, 2))
                        val rows = mutableListOf(
                            goodsRow1, goodsRow2, goodsRow3, goodsRow4, goodsRow5, goodsRow6,
                            goodsRow7, goodsRow8, goodsRow9)
                        goods.forEachIndexed { index, goodsItem ->
                            goodsItem.fillData(rows[index])
                        }
                    }
                }
            }
        }

        /**
         * Marks layout1 as selected and layout2 as unselected. The first child of each layout must
         * be an ImageView.
         */
        fun updateTabStyles(layout1: LinearLayout, layout2: LinearLayout) {
            layout1.setBackgroundResource(R.drawable.bg_dql_tab_selected)
            (layout1.getChildAt(0) as ImageView).setImageResource(R.drawable.ic_dql_tab_left_selected)
            layout2.setBackgroundResource(R.drawable.bg_dql_tab_unselected)
            (layout2.getChildAt(0) as ImageView).setImageResource(R.drawable.ic_dql_tab_right_unselected)
        }

        inner class QuestsHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val questList = itemView.findViewById<RecyclerView>(R.id.quests_list)
        }

        inner class VIPHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        }

        /**
         * Views are looked up once per holder, and each rebind of the store page reads these
         * fields again.
         */
        inner class StoreHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val bombCountText = itemView.findViewById<TextView>(R.id.tv_bomb)
            val bucketCountText = itemView.findViewById<TextView>(R.id.tv_bucket)
            val magicWandCountText = itemView.findViewById<TextView>(R.id.tv_magicwand)
            val autoPaintCountText = itemView.findViewById<TextView>(R.id.tv_autopaint)
            val goodsRow1 = itemView.findViewById<ViewGroup>(R.id.goods_row1)
            val goodsRow2 = itemView.findViewById<ViewGroup>(R.id.goods_row2)
            val goodsRow3 = itemView.findViewById<ViewGroup>(R.id.goods_row3)
            val goodsRow4 = itemView.findViewById<ViewGroup>(R.id.goods_row4)
            val goodsRow5 = itemView.findViewById<ViewGroup>(R.id.goods_row5)
            val goodsRow6 = itemView.findViewById<ViewGroup>(R.id.goods_row6)
            val goodsRow7 = itemView.findViewById<ViewGroup>(R.id.goods_row7)
            val goodsRow8 = itemView.findViewById<ViewGroup>(R.id.goods_row8)
            val goodsRow9 = itemView.findViewById<ViewGroup>(R.id.goods_row9)
        }
    }
}
