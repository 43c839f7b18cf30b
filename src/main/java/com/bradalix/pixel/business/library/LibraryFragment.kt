/*
 * Shows the library screen: a loading view first, then category pages, tabs and a banner carousel
 * that are built only when WindowHelper reports the library data loaded. Nothing beyond the
 * loading view exists until onLoadComplete succeeds, so every view field stays null until then and
 * each later use goes through a safe call. The fragment is on the EventBus from onCreate to
 * onDestroy, and its main-thread subscribers refresh the daily banner image, move the category
 * pager or re-show the tip. Lifecycle callbacks start banner autoplay in onStart and onVisible and
 * stop it in onStop and onInvisible. The companion's currentCategoryId holds the id of the
 * selected category page and is shared by all instances.
 */
package com.bradalix.pixel.business.library

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.LibraryBanner
import com.bradalix.pixel.business.main.MainActivity
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.banner.BannerItem
import com.bradalix.pixel.common.model.banner.BannerItemData
import com.bradalix.pixel.common.model.event.MeImageCountChangedEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageThumbnailLoadFinishEvent
import com.bradalix.pixel.common.model.event.ReceiveBonusImageEvent
import com.bradalix.pixel.common.model.event.SwitchLibraryCategoryEvent
import com.bradalix.pixel.common.model.pixel.PixelImageCategory
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.GuideTipTextView
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.cooperate.CooperateStore
import app.dispatch.WindowHelper
import app.list.LibraryCallback
import app.list.OffsetChangedListener
import app.list.TabSelectedListener
import app.list.ViewClickListener

class LibraryFragment : BaseFragment(), LibraryCallback {

    /**
     * Views are nullable because they are found only after inflation or after a successful load;
     * event handlers can run before that and then do nothing.
     */
    var rootView: ViewGroup? = null
    var loadingView: LottieLoadingView? = null
    var pagerAdapter: LibraryCategoryPagerAdapter? = null
    var tabLayout: TabLayout? = null
    var banner: LibraryBanner? = null
    var viewPager: ViewPager? = null
    var appBarLayout: AppBarLayout? = null
    var tipView: GuideTipTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with the unregister in onDestroy, so subscribers receive events
        // for the fragment's whole lifetime, including while no view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so no layout params from the container are applied here.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_library, null, false) as ViewGroup
        rootView?.let {
            appBarLayout = it.findViewById(R.id.appbar)
            banner = it.findViewById(R.id.library_banner)
            loadingView = it.findViewById(R.id.loading_view)
            loadingView?.setRetryClickListener(ViewClickListener(this, 0))
        }
        // Hands this fragment to the loader; the outcome comes back later through onLoadComplete.
        WindowHelper.loadLibrary(this)
        return rootView
    }

    override fun onLoadComplete(success: Boolean) {
        // A failed load, or a fragment no longer attached, only shows the retry layout and builds
        // none of the pages, tabs or banner.
        if (!success || !isAdded) {
            loadingView?.showRetryLayout()
            return
        }
        Analyze.sendEvent("main", "action", "library_loaded")
        loadingView?.visibility = View.GONE
        // The BONUS category is inserted at index 6, which requires categoryList to already hold
        // at least six entries, or ArrayList.add throws; onReceiveBonusImageEvent relies on this
        // index.
        rootView?.let { root ->
            WindowHelper.library!!.categoryList.add(
                6,
                PixelImageCategory(
                    "BONUS",
                    App.getInstance()!!.getString(R.string.bonus_title),
                    "BONUS"
                )
            )

            appBarLayout?.addOnOffsetChangedListener(OffsetChangedListener(this))

            val entranceTipView = root.findViewById<ViewGroup>(R.id.entrance_tip)
            entranceTipView?.visibility = View.VISIBLE
            root.findViewById<View>(R.id.right_icon).setOnClickListener(ViewClickListener(this, 1))

            tipView = root.findViewById(R.id.tip_text)

            viewPager = root.findViewById(R.id.category_pager)
            // The adapter gets the same list that now includes BONUS, so page index equals
            // category index.
            pagerAdapter =
                LibraryCategoryPagerAdapter(childFragmentManager, WindowHelper.library?.categoryList!!)
            viewPager?.adapter = pagerAdapter
            viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    val lastKey = currentCategoryId
                    // Stores the newly shown page's category id in the shared companion field; an
                    // empty id is logged as "New".
                    currentCategoryId = (pagerAdapter!!.categories[position] as PixelImageCategory).id
                    Analyze.sendEvent(
                        "library",
                        "categoryKey",
                        if (currentCategoryId == "") "New" else currentCategoryId
                    )
                }
            })
            tabLayout = root.findViewById(R.id.category_tabs)
            tabLayout?.setTabMode(TabLayout.MODE_SCROLLABLE)

            // setupWithViewPager creates the tabs from the adapter's pages; the loop below relies
            // on one tab per category, since getTabAt returning null would fail at tab!!.
            tabLayout?.setupWithViewPager(viewPager)
            tabLayout?.addOnTabSelectedListener(TabSelectedListener())
            val categories = WindowHelper.library?.categoryList!!
            for (i in categories.indices) {
                val tab = tabLayout?.getTabAt(i)
                val joinView = LayoutInflater.from(context).inflate(R.layout.custome_tab, null, false)
                val mainView = joinView.findViewById<TextView>(R.id.custom_tab_text)
                val hoverView = joinView.findViewById<TextView>(R.id.custom_tab_text_hover)
                // Index 0 is the page shown first, so only its tab starts with the hover text
                // visible and the main text hidden.
                mainView.visibility = if (i == 0) View.INVISIBLE else View.VISIBLE
                hoverView.visibility = if (i == 0) View.VISIBLE else View.INVISIBLE
                mainView.text = categories[i].name
                hoverView.text = categories[i].name
                tab!!.customView = joinView
            }


            banner!!.apply {
                val library = WindowHelper.library!!
                // Carousel items whose type is not 0, 1, 2 or 4 are dropped. A type 0 item gets
                // fresh BannerItemData holding library.daily, and its index in the filtered list
                // is recorded; for types [1, 0, 3, 2] the list becomes [1, 0, 2] and dailyPosition
                // is 1.
                val types = intArrayOf(0, 1, 2, 4)
                val list = ArrayList<BannerItem>()
                library.carouselList.forEach { item ->
                    if (types.contains(item.type)) {
                        list.add(item)
                        if (item.type == 0) {
                            this.dailyPosition = list.size - 1
                            item.data = BannerItemData()
                            this@apply.dailyImage = library.daily
                            item.data!!.daily = library.daily
                        }
                    }
                }
                this.items = list


                // An extra banner page goes in at position 1
                if (list.size >= 1) {
                    this.items.add(1, BannerItem().apply {
                        type = 20230410
                    })
                    // Inserting at index 1 shifts every later item one place, so a recorded
                    // position of 1 or more moves with it: 1 becomes 2, while 0 stays 0.
                    if (this.dailyPosition >= 1) this.dailyPosition++
                    val stepsFile = CooperateStore.stepsFile
                }

                adapter = MyAdapter()

                // Inside apply, banner resolves to the LibraryBanner's own banner member as the
                // innermost receiver, so this configures that inner widget rather than the
                // fragment field.
                with(banner) {
                    viewPager2.offscreenPageLimit = 1
                    addOnPageChangeListener(this@apply)
                    setAdapter(this@apply.adapter)
                    setIndicator(CircleIndicator(this@apply.context))
                    setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))
                    setIndicatorSelectedColor(Color.WHITE)
                    setIndicatorWidth(
                        this@apply.context.resources.getDimension(R.dimen.dp8).toInt(),
                        this@apply.context.resources.getDimension(R.dimen.dp8).toInt()
                    )
                    // Autoplay advances every 8000 ms, that is eight seconds per banner page.
                    setLoopTime(8000L)
                    setIndicatorMargins(
                        IndicatorConfig.Margins(
                            0,
                            0,
                            0,
                            this@apply.context.resources.getDimension(R.dimen.dp16).toInt()
                        )
                    )
                }
            }


            // Posted on rootView, so the tip check runs on the main thread one second after the
            // pages are set up.
            rootView?.postDelayed({
                tipView?.showForHideCompleteIfCan()
            }, 1000)


            // The condition always picks "New", the same label onPageSelected uses for an empty
            // category id.
            Analyze.sendEvent(
                "library",
                "categoryKey",
                if ("" == "") {
                    "New"
                } else ""
            )

            // Large and extra-large screens get an extra top margin on the tabs
            if ((root.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
            ) {
                // The cast requires the tabs' parent to be a RelativeLayout; assigning the params
                // back makes the new top margin take effect.
                val params = tabLayout!!.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = root.context.resources.getDimension(R.dimen.dp16).toInt()
                tabLayout!!.layoutParams = params
            }
        }
    }

    override fun onVisible() {
        // Showing the fragment reports a banner impression and restarts autoplay.
        banner?.trackImpression()
        banner?.banner?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is torn down before unregistering, and after this no subscriber is called.
        banner?.banner?.destroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(event: PixelImageSaveFinishEvent) {
        // Saves of images flagged isCreate are ignored entirely, tip included.
        if (event.pixelImage.isCreate) return

        banner?.apply {
            // Only a save of the current daily image updates the banner: its data is copied in and
            // the adapter redraws.
            if (event.pixelImage.id == dailyImage?.id) {
                dailyImage?.copyFrom(event.pixelImage)
                adapter?.notifyDataSetChanged()
            }
        }
        tipView?.showForHideCompleteIfCan()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(event: PixelImageDeletedFinishEvent) {
        // Deletes of images flagged isCreate are ignored; unlike a save, a delete does not
        // re-check the tip.
        if (event.pixelImage.isCreate) return

        banner?.apply {
            if (event.pixelImage.id == dailyImage?.id) {
                dailyImage?.resetForDelete()
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Clearing impressionSent here and in onStart lets the next trackImpression call run with
        // the flag reset.
        banner?.impressionSent = false
        banner?.banner?.stop()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageThumbnailLoadFinishEvent(event: PixelImageThumbnailLoadFinishEvent) {
        // Reacts only when MainActivity reports tab 0 and the loaded thumbnail belongs to the
        // daily image.
        if (MainActivity.currentTab == 0) {
            banner?.apply {
                if (event.imageId == dailyImage?.id) {
                    trackImpression()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchLibraryCategoryEvent(event: SwitchLibraryCategoryEvent) {
        viewPager?.currentItem = event.position
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeImageCountChangedEvent(event: MeImageCountChangedEvent) {
        tipView?.showForHideCompleteIfCan()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveBonusImageEvent(event: ReceiveBonusImageEvent) {
        // Index 6 is where onLoadComplete inserts the BONUS category.
        viewPager?.currentItem = 6
    }

    override fun onStart() {
        super.onStart()
        // Autoplay and impressions restart only when MainActivity reports tab 0; onVisible covers
        // the case where the tab is switched to later.
        if (MainActivity.currentTab == 0) {
            banner?.impressionSent = false
            banner?.trackImpression()
            banner?.banner?.start()
        }
    }

    override fun onStop() {
        super.onStop()
        banner?.banner?.stop()
    }

    companion object {
        /**
         * Written by the pager's onPageSelected callback, and empty until the user changes pages.
         */
        var currentCategoryId = ""
    }
}
