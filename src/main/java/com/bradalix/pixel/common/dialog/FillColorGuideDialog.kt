/*
 * Shows a paged guide in which each page pairs a tip string with a Lottie animation, choosing the
 * pages by the caller's source constant. A tool source gets its single matching step; FROM_SETTING
 * gets all seven. The adapter inflates each page on demand and caches it by position until the
 * pager destroys it. A page-change listener keeps the tip text in step with the visible page.
 * tryToShowGuide shows each tool guide only once by writing a stored flag before showing.
 */
package com.bradalix.pixel.common.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting

class FillColorGuideDialog(context: Activity, var from: Int) : BaseDialog(context, false) {

    private val mRootView: View
    private val mViewPager: ViewPager
    private val mTipTv: TextView
    /**
     * Each pair is a string resource for the tip text and a Lottie file name under the lottie
     * asset folder; the adapter's page count and content come from here.
     */
    private var item: ArrayList<Pair<Int, String>> = ArrayList()

    init {
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_guide_magic, null)

        mViewPager = mRootView.findViewById(R.id.pages)
        mTipTv = mRootView.findViewById(R.id.tip_tv)

        val list = ArrayList<Pair<Int, String>>()
        list.add(Pair(R.string.guide_magic_step0, "guide_0.json"))
        list.add(Pair(R.string.guide_magic_step1, "guide_1.json"))
        list.add(Pair(R.string.guide_magic_step2, "guide_2.json"))
        list.add(Pair(R.string.guide_magic_setp3, "guide_bomb.json"))
        list.add(Pair(R.string.guide_magic_step4, "guide_bucket.json"))
        list.add(Pair(R.string.guide_magic_step5, "guide_magic_paint.json"))
        list.add(Pair(R.string.guide_magic_step6, "guide_auto_paint.json"))

        // from must be one of the FROM_ constants; any other value leaves item empty, and
        // item.get(0) below then throws.
        when (this.from) {
            FROM_BUCKET -> {
                item.add(list.get(4))
            }
            FROM_BOMB -> {
                item.add(list.get(3))
            }
            FROM_AUTO_PAINT -> {
                item.add(list.get(6))
            }
            FROM_MAGIC -> {
                item.add(list.get(5))
            }
            FROM_SETTING -> {
                // Replaces the list with all seven steps rather than copying them.
                item = list
            }
        }

        setContentView(mRootView)
        resetDialogWidth()

        mRootView.findViewById<View>(R.id.dialog_close_iv).setOnClickListener { dismiss() }
        // With only one page there is nothing to swipe to, so the next hint is hidden.
        mRootView.findViewById<View>(R.id.tip_next).visibility = if (item.size == 1) View.GONE else View.VISIBLE
        mTipTv.setText(item.get(0).first)


        // Keeps up to three pages on each side of the current one alive, so with seven pages most
        // stay created while swiping.
        mViewPager.offscreenPageLimit = 3

        mViewPager.adapter = PagesPagerAdapter()

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mTipTv.setText(item.get(position).first)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    inner class PagesPagerAdapter : PagerAdapter() {

        /**
         * Cache of inflated pages by position; an entry lives from instantiateItem until
         * destroyItem removes it.
         */
        private val views: MutableMap<Int, View> = mutableMapOf()

        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return item.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A cached view is reused; once destroyItem has run, the next request for that
            // position inflates the page and starts its animation again.
            if (views[position] == null) {
                val view: ViewGroup = LayoutInflater.from(container.context).inflate(R.layout.item_guide, null, false) as ViewGroup
                val animationView = view.findViewById<LottieAnimationView>(R.id.iconLav)
                animationView.setAnimation("lottie/" + item.get(position).second)
                animationView.playAnimation()
                views[position] = view
            }
            container.addView(views[position])
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity.
            return views[position]!!
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(views[position])
            views.remove(position)
        }
    }

    companion object {

        const val FROM_BUCKET = 2
        const val FROM_BOMB = 3
        const val FROM_MAGIC = 4
        const val FROM_SETTING = 5
        const val FROM_AUTO_PAINT = 6

        /**
         * Returns true when a dialog was shown. FROM_SETTING always shows without reading or
         * writing a flag. Other sources map to a flag key, with any unlisted value, including
         * FROM_MAGIC, falling to the magic key. The flag is written before showing, so each key's
         * guide appears at most once.
         */
        fun tryToShowGuide(activity: Activity, from: Int): Boolean {
            if (from == FROM_SETTING) {
                createAndShow(activity, from)
                return true
            }
            val key = when (from) {
                FROM_BUCKET -> "KEY_GUIDE_BUCKET"
                FROM_BOMB -> "KEY_GUIDE_BOMB"
                FROM_AUTO_PAINT -> "KEY_GUIDE_AUTO_PAINT"
                else -> "KEY_GUIDE_MAGIC"
            }
            if (AppSetting.getKV().getBoolean(key, false)) {
                return false
            }
            AppSetting.getKV().putBoolean(key, true)
            createAndShow(activity, from)
            return true
        }

        private fun createAndShow(activity: Activity, from: Int) {
            FillColorGuideDialog(activity, from).show()
        }
    }

}
