/*
 * Supplies one LibraryCategoryFragment per category to a view pager. Each category's id and key go
 * in as arguments, and its name is used as the page title.
 */
package com.bradalix.pixel.business.library

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.bradalix.pixel.common.model.pixel.PixelImageCategory

import java.util.ArrayList

/**
 * fm must be non-null. Every list element must be a PixelImageCategory, since getItem and
 * getPageTitle cast it.
 */
class LibraryCategoryPagerAdapter(fm: FragmentManager?, list: ArrayList<*>) : FragmentStatePagerAdapter(fm!!) {
    val categories: List<*> = list

    override fun getCount(): Int {
        return categories.size
    }

    /**
     * State goes through arguments, so a fragment recreated by FragmentStatePagerAdapter reads the
     * same id and key in onCreate.
     */
    override fun getItem(i: Int): Fragment {
        val category = categories[i] as PixelImageCategory
        val fragment = LibraryCategoryFragment()
        val args = Bundle()
        args.putString(LibraryCategoryFragment.PARAMS_CATEGORY_ID, category.id)
        args.putString(LibraryCategoryFragment.PARAMS_CATEGORY_KEY, category.key)
        fragment.setArguments(args)
        return fragment
    }

    override fun getPageTitle(i: Int): CharSequence? {
        return (categories[i] as PixelImageCategory).name
    }
}
