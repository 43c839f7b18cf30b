/*
 * Holds the seven-day view for the quest list's header row, which the fragment's quest adapter
 * either hides or binds day by day.
 */
package com.bradalix.pixel.business.quests

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class DailyQuests7DayHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val dayView = itemView.findViewById<DailyQuests7DayView>(R.id.quests_7day)
}
