package dailyquest

import com.bradalix.pixel.business.quests.QVSFragment

/**
 * Runs after the lifetime remove-ads purchase from the quests screen (kind 0): the adapter is
 * redrawn so its rows show the new VIP state.
 */
class RemoveAdsCallback(val adapter: QVSFragment.DQVPagerAdapter, val kind: Int) : Runnable {
    override fun run() {
        adapter.notifyDataSetChanged()
    }
}
