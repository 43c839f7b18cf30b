/*
 * Feeds a horizontal difficulty picker from a fixed list of seven values whose first and last
 * entries are Int.MIN_VALUE, each bound to a LabelViewHolder whose label shows the number or
 * nothing. Each row's itemView carries its adapter position as tag and shares the one
 * itemClickListener, so the listener can tell which entry was tapped from the view alone.
 */
package com.bradalix.pixel.business.create.imp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import app.pixel.create.LabelViewHolder

class DifficultyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val difficultyList = ArrayList<Int>()
    var itemClickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LabelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_difficulty, parent, false))
    }

    override fun getItemCount(): Int = difficultyList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val diff = difficultyList[position]
        (holder as LabelViewHolder).label.text = if (diff == Int.MIN_VALUE) "" else diff.toString()
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(itemClickListener)
    }

    init {
        difficultyList.add(Int.MIN_VALUE)
        difficultyList.add(30)
        difficultyList.add(45)
        difficultyList.add(60)
        difficultyList.add(75)
        difficultyList.add(90)
        difficultyList.add(Int.MIN_VALUE)
    }
}
