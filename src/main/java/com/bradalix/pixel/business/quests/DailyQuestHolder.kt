/*
 * Caches the child views of one daily-quest row, so that the quest list adapter in QVSFragment can
 * fill the label, progress bar, count text, go button and up to three reward texts without
 * repeated lookups.
 */
package com.bradalix.pixel.business.quests

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class DailyQuestHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val labelText = itemView.findViewById<TextView>(R.id.labelTV)
    val progressBar = itemView.findViewById<ProgressBar>(R.id.totalPB)
    val totalText = itemView.findViewById<TextView>(R.id.totalTV)
    val goButton = itemView.findViewById<TextView>(R.id.goBtn)
    val tool1Text = itemView.findViewById<TextView>(R.id.tool1TV)
    val tool2Text = itemView.findViewById<TextView>(R.id.tool2TV)
    val tool3Text = itemView.findViewById<TextView>(R.id.tool3TV)
}
