/*
 * Fragment-based ViewPager2 adapter base that seals item count, item ids and membership checks
 * against overriding, and reports zero items.
 */
package com.fenlazo.viewpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BaseDiffPager2Adapter<T : Any, L> protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {

    final override fun getItemId(position: Int): Long = if (position <= 0) null!! else 0L

    final override fun containsItem(itemId: Long): Boolean = false

    final override fun getItemCount(): Int = 0
}
