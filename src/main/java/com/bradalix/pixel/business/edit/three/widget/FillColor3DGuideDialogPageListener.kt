/*
 * Sets the dialog's title from the pair of the page just selected in the guide pager. Its binding
 * should be the same one that feeds the page adapter, so positions and titles line up.
 */
package com.bradalix.pixel.business.edit.three.widget

import androidx.viewpager.widget.ViewPager

import app.guide3d.GuidePagerDialog

class FillColor3DGuideDialogPageListener(private val binding: GuidePagerDialog) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The first element of each guide item is the title's text resource or string, and the
        // index is the pager position.
        binding.titleView.setText(binding.guideItems[position].first)
    }
}
