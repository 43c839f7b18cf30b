/*
 * Lays out a badge's levels in one list, with level cells at even positions and separator lines at
 * odd positions, so n levels take 2n - 1 positions. Each level cell is bound with its icon, an
 * "Lv." label and a triangle that is visible only on the selected cell. Tapping a level cell moves
 * the selection, rebinds every cell and asks the details dialog to show that level.
 */
package com.bradalix.pixel.business.badges

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.BadgesDetailsDialog
import com.bradalix.pixel.common.model.badges.Badges
import app.badges.BadgeIconViewHolder
import app.badges.BadgeLevelViewHolder

class BadgesLevelAdapter(val badges: Badges, val detailsDialog: BadgesDetailsDialog)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Starts on the cell of the badge's highest level, because level index L sits at position 2L;
     * for example, level 3 is at position 6.
     */
    var selectedPosition: Int = badges.getMaxLevel() * 2
    val selectedColor = Color.parseColor("#FF76B8")
    val unselectedColor = Color.parseColor("#AC9DC5")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 9000) {
            BadgeLevelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_badges_level, parent, false))
        } else {
            BadgeIconViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_badges_level_line, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return badges.levelList.count()*2 - 1
    }

    // Counts the separator items up to and including the given position.
    fun toLevelIndex(index : Int) : Int {
        // Negative positions give 0. For an even position p the result is p / 2, because the
        // separators before it are 1, 3, ..., p - 1. That makes both p - toLevelIndex(p) and
        // toLevelIndex(p) the level index. Example: position 4 counts separators 1 and 3, giving
        // 2, so the icon shows level 2 and the label reads "Lv.3".
        if (index < 0) return 0
        var levelIndex = 0
        for (i in 0..index) {
            if (getItemViewType(i) == 9001) levelIndex++
            if (i == index) return levelIndex
        }
        return levelIndex
    }

    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) 9000 else 9001
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 9000) {
            val levelHolder = holder as BadgeLevelViewHolder
            val iconView = levelHolder.iconView
            iconView.setBadge(badges, position-toLevelIndex(position), badges.isAchieveLevel(position-toLevelIndex(position)))

            val triangleView = levelHolder.triangleView
            val levelView = levelHolder.levelView
            if (this.selectedPosition == position) {

                levelView.setTextColor(selectedColor)

                triangleView.visibility = View.VISIBLE
            } else {
                triangleView.visibility = View.INVISIBLE

                levelView.setTextColor(unselectedColor)
            }

            levelView.text = "Lv." + (toLevelIndex(position) + 1).toString()

            // The tag carries the position to onClick, which reads it back with a cast to Int.
            levelHolder.itemView.tag = position
            levelHolder.itemView.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            val position = v.tag as Int
            if (this.selectedPosition != position) {
                this.selectedPosition = position
                // A full rebind is needed because both the old and the new selected cells change
                // text colour and triangle visibility.
                notifyDataSetChanged()
                detailsDialog?.fillDataByPosition(this.selectedPosition - toLevelIndex(this.selectedPosition))
            }
        }
    }
}
