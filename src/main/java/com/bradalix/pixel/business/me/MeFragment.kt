/*
 * Shows the user's page: achieved badges, the diamond count, a VIP icon, and a three-title pager
 * whose tabs use custom views with count labels. The fragment registers with EventBus in onCreate
 * and unregisters in onDestroy, so events can arrive before any view exists. Each handler checks
 * or safely calls its views to cope with that. The initial diamond and VIP state is filled by
 * calling those handlers directly with null, and badges are reloaded on every resume.
 */
package com.bradalix.pixel.business.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.badges.BadgesStore
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.event.MeCreateImageCountChangedEvent
import com.bradalix.pixel.common.model.event.MeImageCountChangedEvent
import com.bradalix.pixel.common.model.event.MoneyChangedEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.UserDiamondView
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui2.MeItemClickListener
import app.ui2.TabSelectionListener

/**
 * 我的 Fragment
 */
class MeFragment : BaseFragment() {
    var rootView: ViewGroup? = null
    var viewPager: ViewPager? = null
    var tabLayout: TabLayout? = null
    var badgesAdapter: MeBadgesListAdapter? = null
    var diamondView: UserDiamondView? = null
    var vipIcon: ImageView? = null

    companion object {
        /**
         * 选中页，页面切换后切换。
         */
        var selectedPage: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the fragment manager attaches the returned view.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_me, null, false) as ViewGroup
        rootView?.apply {
            // Each MeItemClickListener gets its own index, 0 to 3, which is how the one listener
            // type tells these four views apart.
            findViewById<View>(R.id.imageViewRealShareFacebook).setOnClickListener(
                MeItemClickListener(this@MeFragment, 0)
            )

            // 达成的成就
            val recycleViewBadges = findViewById<RecyclerView>(R.id.recyclerViewBadges)
            recycleViewBadges.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // Only badges that reached their minimum level are listed; onResume repeats the same
            // query.
            val achievedBadges = BadgesStore.getAchievedMinLevelBadges()
            badgesAdapter = MeBadgesListAdapter()
            badgesAdapter?.badges = achievedBadges

            recycleViewBadges.adapter = badgesAdapter

            findViewById<View>(R.id.linearLayoutMeDayReward).setOnClickListener(
                MeItemClickListener(this@MeFragment, 1)
            )

            // 钻石数目
            diamondView = findViewById<UserDiamondView>(R.id.userDiamondViewMe)
            vipIcon = findViewById(R.id.imageViewMeVip)
            vipIcon?.setOnClickListener(MeItemClickListener(this@MeFragment, 2))

            diamondView?.setOnClickListener(
                MeItemClickListener(this@MeFragment, 3)
            )

            // Both handlers ignore their event and read current values from UserProxy, so passing
            // null is enough.
            onMoneyChangedEvent(null)
            onVIPStateChangedEvent(null)

            viewPager = findViewById<ViewPager>(R.id.viewPager)
            // Keeps up to two pages on each side of the current one alive, so with three pages
            // none is destroyed while switching.
            viewPager?.offscreenPageLimit = 2
            viewPager?.adapter =
                MePagerAdapter(childFragmentManager)

            viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectedPage = position
                }
            })

            tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            // Must run before the loop, because it creates the tabs the loop fills from the pager
            // adapter; a missing tab would make tab!! throw.
            tabLayout?.setupWithViewPager(viewPager)
            tabLayout?.addOnTabSelectedListener(TabSelectionListener())

            // Titles are indexed by page position, so the pager must not have more pages than this
            // array has entries.
            val texts = intArrayOf(R.string.me_public, R.string.me_unfinished, R.string.me_finished)

            for (i in 0 until viewPager!!.adapter!!.count) {
                val tab = tabLayout?.getTabAt(i)

                val tabContentView = LayoutInflater.from(context).inflate(R.layout.tab_me, null, false)

                val tabImage = tabContentView.findViewById<ViewGroup>(R.id.dotView)
                val tabImageLabel = tabContentView.findViewById<ViewGroup>(R.id.titleTv)
                val tabText = tabContentView.findViewById<TextView>(R.id.textImageTabImageHint)
                val tabTextLabel = tabContentView.findViewById<TextView>(R.id.textImageTabLabel)

                // The first tab shows the titleTv group and hides the dot group; every other tab
                // does the reverse. Both text views get the same title, so either variant reads
                // the same.
                tabImage.visibility = if (i == 0) View.INVISIBLE else View.VISIBLE
                tabImageLabel.visibility = if (i == 0) View.VISIBLE else View.INVISIBLE

                tabText.setText(getString(texts[i]))
                tabTextLabel.setText(getString(texts[i]))

                tab!!.customView = tabContentView
            }

        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeCreateImageCountChangedEvent(event: MeCreateImageCountChangedEvent) {
        // Tab 0's custom view holds two count views, one per layout variant, and both get the same
        // text; for example, count 5 becomes "(5)".
        if (tabLayout != null) {
            val publicTextViewArray = arrayOf(
                tabLayout!!.getTabAt(0)?.customView!!.findViewById<TextView>(R.id.textImageTabImageCount),
                tabLayout!!.getTabAt(0)?.customView!!.findViewById<TextView>(R.id.textImageTabLabelCount)
            )

            for (t in publicTextViewArray) {
                t.text = "(${event.count})"
            }
        }
    }

    /**
     * 接收作品数目变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeImageCountChangedEvent(event: MeImageCountChangedEvent) {
        if (tabLayout != null) {
            // Tab 1 takes progressCount and tab 2 takes finishCount through counts[i - 1]; for
            // example, 3 and 7 give "(3)" and "(7)". With two entries, only tabs 1 and 2 are
            // covered.
            val counts = intArrayOf(
                event.progressCount, event.finishCount
            )

            for (i in 1 until tabLayout!!.tabCount) {
                val unfinishTextViewArray = arrayOf(
                    tabLayout!!.getTabAt(i)?.customView!!
                        .findViewById<TextView>(R.id.textImageTabImageCount),
                    tabLayout!!.getTabAt(i)?.customView!!
                        .findViewById<TextView>(R.id.textImageTabLabelCount)
                )
                for (t in unfinishTextViewArray) {
                    t.text = "(${counts[i - 1]})"
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyChangedEvent(event: MoneyChangedEvent?) {
        // Reads the balance from UserProxy rather than from the event.
        diamondView?.setCoinCount(UserProxy.diamond)
    }

    override fun onResume() {
        super.onResume()

        // The adapter exists only after onCreateView, so the reload is skipped before the view is
        // built; otherwise the list is replaced and fully redrawn.
        if (badgesAdapter != null) {
            val achievedBadges = BadgesStore.getAchievedMinLevelBadges()
            badgesAdapter?.badges = achievedBadges
            badgesAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(event: VIPStateChangedEvent?) {
        // The icon follows UserProxy.isVip() on every call, whatever the event carries.
        if (UserProxy.isVip()) {
            vipIcon?.setImageResource(R.drawable.vip_me_active)
        } else {
            vipIcon?.setImageResource(R.drawable.vip_me_deactivated)
        }
    }

}
