/*
 * Swaps each tab between its two title views as it is selected or unselected, and records the
 * selected position in the fragment.
 */
package dailyquest

import android.view.View
import android.widget.TextView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.quests.QVSFragment
import com.google.android.material.tabs.TabLayout

class QuestTabListener(private val fragment: QVSFragment) : TabLayout.OnTabSelectedListener{

    override fun onTabSelected(tab: TabLayout.Tab) {
        // INVISIBLE keeps each title's space, so the tab's size does not change between states.
        tab.view.findViewById<TextView>(R.id.tab_title_1).visibility = View.INVISIBLE
        tab.view.findViewById<TextView>(R.id.tab_title_2).visibility = View.VISIBLE
        fragment.initialTab = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabView1 = tab.view.findViewById<TextView>(R.id.tab_title_1)
        val tabView2 = tab.view.findViewById<TextView>(R.id.tab_title_2)
        tabView2.visibility = View.INVISIBLE
        tabView1.visibility = View.VISIBLE
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
