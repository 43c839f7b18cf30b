/*
 * Maps pager positions to the main tab fragments: 0 is the library, 1 is discover, 2 is family,
 * and any other position, in practice 3 with a count of 4, is the "me" page. The adapter creates a
 * new fragment each time the pager asks for one, and the discover and family fragments get an
 * empty argument Bundle.
 */
package com.bradalix.pixel.business.main

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.bradalix.pixel.business.discover.DiscoverFragment
import com.bradalix.pixel.business.family.FamilyFragment
import com.bradalix.pixel.business.library.LibraryFragment
import com.bradalix.pixel.business.me.MeFragment

/**
 * A null FragmentManager throws at construction because of the !!.
 */
class MainPagerAdapter(fm: FragmentManager?) :
    FragmentStatePagerAdapter(fm!!) {
    override fun getCount(): Int {
        return TOTAL_POSITION
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment
        when (position) {
            LIBRARY -> {
                fragment = LibraryFragment()
            }
            FAMILY -> {
                fragment = FamilyFragment()
                val arguments = Bundle()
                fragment.arguments = arguments
            }
            DISCOVER -> {
                fragment = DiscoverFragment()
                val arguments = Bundle()
                fragment.arguments = arguments
            }
            else -> {
                fragment = MeFragment()
            }
        }
        return fragment
    }

    companion object {
        val LIBRARY = 0
        val DISCOVER = 1
        val FAMILY = 2
        /**
         * This is the page count, not a position; the "me" page has no constant and is reached
         * only through the else branch.
         */
        val TOTAL_POSITION = 4
    }
}
