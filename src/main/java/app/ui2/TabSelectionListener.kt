/*
 * Shows a tab's title when it is selected and a dot when it is not. INVISIBLE rather than GONE
 * keeps each hidden view's space, so tab sizes stay put. Reselecting a tab changes nothing.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import com.bradalix.pixel.R
import com.google.android.material.tabs.TabLayout

class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.view.findViewById<ViewGroup>(R.id.dotView).visibility = View.INVISIBLE
        (tab.view.findViewById(R.id.titleTv) as ViewGroup).visibility = View.VISIBLE
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.view.findViewById<ViewGroup>(R.id.dotView).visibility = View.VISIBLE
        (tab.view.findViewById(R.id.titleTv) as ViewGroup).visibility = View.INVISIBLE
    }

}
