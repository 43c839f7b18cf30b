/*
 * Lists badges with one card per badge, showing the icon at its highest level, its name and its
 * subtitle. The icon is greyed unless the badge's minimum level is achieved. Each card carries its
 * Badges object as its view tag, so a tap opens the details dialog for that badge on the Activity
 * found from the card's context.
 */
package com.bradalix.pixel.business.badges

import android.app.Activity
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.BadgesDetailsDialog
import com.bradalix.pixel.common.model.badges.Badges
import com.bradalix.pixel.common.widget.scale.AnimationScaleFrameLayout
import app.badges.BadgeItemViewHolder

class BadgesListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Must be assigned before the adapter is attached to a RecyclerView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items : ArrayList<Badges>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BadgeItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_badges, parent, false))
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as BadgeItemViewHolder
        val badges = items[position]

        val iconView = itemHolder.iconView
        val level = badges.getMaxLevel()

        iconView.setBadge(badges, level, badges.isAchieveMinLevel)
        itemHolder.titleView.setText(badges.badgesNameResId)
        itemHolder.subTitleView.text = badges.subTitle

        (itemHolder.itemView as AnimationScaleFrameLayout).setScaleValue(0.97f)

        // onClick reads this tag back as the badge to show.
        itemHolder.itemView.tag = badges
        itemHolder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            val badges = v.tag as Badges
            val context = v.context
            var activity : Activity? = null;
            // The view's context may wrap the Activity, so its base context is checked one level
            // deep. If neither is an Activity, no dialog is shown.
            if (context is Activity) {
                activity = context;
            } else if ((context as ContextWrapper).baseContext is Activity) {
                activity = context.baseContext as Activity
            }
            if (activity == null) {
                return
            }
            BadgesDetailsDialog.createAndShow(activity, badges)
        }
    }
}
