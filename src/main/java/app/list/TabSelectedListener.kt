/*
 * Swaps two text views in each tab's custom view so that only the selected tab shows its hover
 * text; reselecting a tab changes nothing.
 */
package app.list

import android.view.View
import android.widget.TextView
import com.bradalix.pixel.R
import com.google.android.material.tabs.TabLayout

/**
 * Category tabs: the selected tab shows its hover text, the others their plain text.
 */
class TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        setHover(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setHover(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    private fun setHover(tab: TabLayout.Tab, hover: Boolean) {
        // Tabs without a custom view are left alone.
        val view = tab.customView ?: return
        // INVISIBLE rather than GONE keeps both texts' space in the layout.
        view.findViewById<TextView>(R.id.custom_tab_text)?.visibility = if (hover) View.INVISIBLE else View.VISIBLE
        view.findViewById<TextView>(R.id.custom_tab_text_hover)?.visibility = if (hover) View.VISIBLE else View.INVISIBLE
    }
}
