/*
 * Feeds a vertical discover list in which each row is a section with a title, a see-all view and a
 * nested horizontal RecyclerView. The row's style is used as its view type: 0 binds a strip of
 * daily images into a two-row horizontal grid backed by DiscoverDailyAdapter, and any other value
 * binds either an event list or a list of collection or jigsaw cards. Every bind builds a new
 * inner adapter and layout manager for its row. The daily adapter and the collection adapters are
 * kept in fields, so other code can reach them after binding.
 */
package com.bradalix.pixel.business.discover

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.DiscoverItemClickListener
import app.discover.SectionHeaderViewHolder
import app.discover.SectionWithArrowViewHolder
import app.reward.ClickActionListener
import com.bradalix.pixel.business.discover.list.DiscoverEventAdapter
import com.bradalix.pixel.common.model.active.ActiveItem
import com.bradalix.pixel.common.model.discover.DiscoverCollection
import com.bradalix.pixel.common.model.discover.DiscoverItem
import com.bradalix.pixel.common.model.discover.EventItem
import com.bradalix.pixel.common.widget.FindCompletelyVisibleScrollListener

class DiscoverAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row data read by position in getItemCount, getItemViewType and onBindViewHolder; whoever
     * changes it must notify this adapter, since nothing here does.
     */
    val items = ArrayList<DiscoverItem>()
    /**
     * Replaced on every bind of a style-0 row; the grid's span lookup reads this field, so it has
     * to be set before the grid lays out.
     */
    var dailyAdapter: DiscoverDailyAdapter? = null
    /**
     * Attached to the daily strip's inner RecyclerView with the "discovery" tag on each bind of a
     * style-0 row.
     */
    var scrollListener: FindCompletelyVisibleScrollListener? = null

    /**
     * Holds the collection adapter most recently created for a view type, so a later bind of a row
     * with the same style replaces the entry.
     */
    val adapterByViewType = HashMap<Int, DiscoverCollectionAdapter>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only two layouts exist: type 0 gets the arrow section holder and every other style gets the
     * header holder, which matches the casts in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val context = parent.context
        if (viewType == 0) {
            val itemView = LayoutInflater.from(context).inflate(2131558633, parent, false)
            viewHolder = SectionWithArrowViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(context).inflate(2131558631, parent, false)
            viewHolder = SectionHeaderViewHolder(itemView)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // Style values other than 0 all share the header layout and differ only in the data bound
        // into it.
        return items[position].style
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 0) {
            (holder as SectionWithArrowViewHolder).run {
                titleView.text = items[position].name
                val daily = items[position].daily
                // A style-0 row must carry daily with a non-null imageList, or the !! throws
                // during binding.
                val imageList = daily!!.imageList
                dailyAdapter = DiscoverDailyAdapter(imageList!!)

                // With two spans on a horizontal axis the grid has two rows, so ordinary
                // thumbnails stack two per column and scroll sideways.
                val gridLayoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.HORIZONTAL, false)
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Position is the inner adapter's position, so a today image at inner
                        // position 0 reports view type 9000 and takes span 2, while inner position
                        // 1 takes span 1.
                        val viewType = dailyAdapter!!.getItemViewType(position)
                        // today's image takes both rows
                        return if (viewType == 9000) {
                            2
                        } else {
                            1
                        }
                    }
                }
                recyclerView.run {
                    scrollListener = FindCompletelyVisibleScrollListener(this, "discovery")
                    addOnScrollListener(scrollListener!!)
                    layoutManager = gridLayoutManager
                    adapter = dailyAdapter
                    // Masking keeps only the size bits of screenLayout, so the comparison below
                    // also passes for sizes above large.
                    val screenLayout: Int = itemView.context.resources.configuration
                        .screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                    // large screens get an extra left padding
                    if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        val left = itemView.context.resources.getDimension(2131166002).toInt()
                        // The other three paddings are read back so that only the left edge
                        // changes.
                        val top = paddingTop
                        val right = paddingRight
                        val bottom = paddingBottom
                        setPadding(left, top, right, bottom)
                    }
                }
            }

            // The daily row's see-all view gets a ClickActionListener, unlike the other rows,
            // which use DiscoverItemClickListener.
            val listener = ClickActionListener(1)
            (holder).seeAllView.setOnClickListener(listener)
        } else {
            (holder as SectionHeaderViewHolder).run {
                titleView.text = items[position].name
                val isEvent = items[position].isEvent
                val seeAllView: View = seeAllView
                val collectionRv: RecyclerView = recyclerView
                // Event rows need collectionEvent and its collectionEventList to be non-null; the
                // list is handed to a new DiscoverEventAdapter as page 0.
                if (isEvent) {
                    val newVal = DiscoverEventAdapter()
                    val newLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    val newData: EventItem = items[position].collectionEvent!!
                    val newList: ArrayList<ActiveItem> = newData.collectionEventList!!
                    newVal.setPageItems(0, newList)
                    collectionRv.layoutManager = (newLayoutManager)
                    collectionRv.adapter = (newVal)
                    // The last argument is 0 here and 1 for collection and jigsaw rows, so the
                    // listener can tell the two kinds of row apart.
                    seeAllView.setOnClickListener(DiscoverItemClickListener(this@DiscoverAdapter, position, 0))
                } else {
                    val isJigsaw = items[position].isJigsaw
                    val tempList: ArrayList<DiscoverCollection>
                    // Jigsaw rows read their list from jigsaw and other rows from collection; both
                    // give a DiscoverCollection list to the same card adapter.
                    if (isJigsaw) {
                        tempList = items[position].jigsaw!!.jigsawList!!
                    } else {
                        val collectionVal = items[position].collection
                        tempList = collectionVal!!.collectionList!!
                    }
                    val newColAdapter = DiscoverCollectionAdapter()
                    adapterByViewType[viewType] = newColAdapter
                    val newLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    // collectionMode is the inverse of isJigsaw, and DiscoverCollectionAdapter
                    // reads it on click to choose the collection screen or the jigsaw screen.
                    val collectMode = !items[position].isJigsaw
                    newColAdapter.collections.clear()
                    newColAdapter.collections.addAll(tempList)
                    newColAdapter.collectionMode = collectMode
                    newColAdapter.notifyDataSetChanged()
                    collectionRv.layoutManager = (newLayoutManager)
                    collectionRv.adapter = (newColAdapter)
                    seeAllView.setOnClickListener(DiscoverItemClickListener(this@DiscoverAdapter, position, 1))
                }
            }
        }
    }

}
