/*
 * Builds and caches one page view per position for the guide pager, each playing a Lottie
 * animation named by its guide item. The pager calls instantiateItem and destroyItem as pages
 * enter and leave its window, and this map keeps those calls in step.
 */
package com.bradalix.pixel.business.edit.three.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import app.guide3d.GuidePagerDialog

import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.R

class FillColor3DGuideDialogPagesPagerAdapter(private val dialogBinding: GuidePagerDialog) :
    PagerAdapter() {

    /**
     * Holds the live page views by position. An entry exists only between instantiateItem and
     * destroyItem for that position.
     */
    private val pageViews = mutableMapOf<Int, View>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The map entry is dropped as well, so a page that scrolls back into range is inflated
        // again and its animation restarts from the beginning.
        container.removeView(pageViews[position])
        pageViews.remove(position)
    }

    override fun getCount(): Int {
        return dialogBinding.guideItems.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Every page has an empty title, because the visible title is set by the page listener
        // instead.
        return ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Reuses a cached view if the pager asks for the same position again. Adding it to the
        // container is still needed, because only destroyItem takes it out.
        if (pageViews[position] == null) {
            val pageView =
                LayoutInflater.from(container.context).inflate(R.layout.guide_dialog_page, null, false) as ViewGroup
            val lottieAnimationView = pageView.findViewById<LottieAnimationView>(R.id.lottie_view)
            // The second element of the guide item is a file name under the assets folder
            // "lottie/".
            lottieAnimationView.setAnimation("lottie/${dialogBinding.guideItems[position].second}")
            lottieAnimationView.playAnimation()
            pageViews[position] = pageView
        }

        container.addView(pageViews[position])

        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity.
        return pageViews[position]!!
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
