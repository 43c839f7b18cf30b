/*
 * Lists badge icons and opens a detail dialog for the tapped badge. Each row stores its Badges in
 * the item view's tag. The adapter itself is the single click listener for all rows and reads the
 * badge back from the tag.
 */
package com.bradalix.pixel.business.me

import android.app.Activity
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.BadgesDetailsDialog
import com.bradalix.pixel.common.model.badges.Badges
import app.ui2.BadgeViewHolder

class MeBadgesListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Must be assigned before the RecyclerView asks for the item count, or the lateinit access
     * throws. Replacing the list needs notifyDataSetChanged, as MeFragment does.
     */
    lateinit var badges : ArrayList<Badges>

    override fun getItemCount(): Int {
        return badges.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BadgeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_badges_me, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = badges[position]
        val holder = holder as BadgeViewHolder
        // Drawn at its maximum level, with the flag saying whether the minimum level is reached.
        holder.icon.setBadge(item, item.getMaxLevel(), item.isAchieveMinLevel)
        // Rewritten on every bind, so a recycled row reports the badge it currently shows.
        holder.itemView.tag = item
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            val badges = v.tag as Badges

            // 找到这个上下文中的 Activity
            val context = v.context

            // Uses the context itself or its one base context as the Activity; anything else makes
            // the tap do nothing.
            val activity = when (context) {
                is Activity -> {
                    context
                }
                else -> {
                    val baseContext = (context as ContextWrapper).baseContext
                    if (baseContext is Activity) baseContext else null
                }
            }

            if (activity == null) return

            BadgesDetailsDialog.createAndShow(activity, badges)
        }
    }


}
