/*
 * Provides three pages: a CreateLocalFragment with empty arguments, the local MeItemFragment, and
 * the cloud MeItemFragment. Titles follow the same positions.
 */
package com.bradalix.pixel.business.me

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.local.CreateLocalFragment

/**
 * The fragment manager must be non-null, or the !! throws at construction.
 */
class MePagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> {
                CreateLocalFragment()
                    .apply { arguments = Bundle() }
            }
            1 -> {
                MeItemFragment()
                    .apply { arguments = Bundle().apply { putInt(MeItemFragment.PARAMS_TYPE, MeItemFragment.PARAMS_TYPE_LOCAL) } }
            }
            else -> {
                // Covers position 2, since getCount returns 3.
                MeItemFragment()
                    .apply { arguments = Bundle().apply { putInt(MeItemFragment.PARAMS_TYPE, MeItemFragment.PARAMS_TYPE_CLOUD) } }
            }
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> App.instance?.getString(R.string.me_public)
            1 -> App.instance?.getString(R.string.me_top_tab_local)
            else -> App.instance?.getString(R.string.me_top_tab_cloud)
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
