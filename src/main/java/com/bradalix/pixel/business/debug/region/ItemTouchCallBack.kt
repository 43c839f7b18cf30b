/*
 * An ItemTouchHelper callback that lets the user drag items to reorder them; swiping is turned
 * off. getMovementFlags picks the drag directions from the layout manager. onMove reorders the
 * adapter's backing list and then tells the adapter about the move. During a drag the dragged view
 * is scaled to 1.2, and clearView resets it to 1.0 when the interaction ends. The adapter field
 * must be set to a RegionColorAdapter before any drag, because onMove unwraps and casts it.
 */
package com.bradalix.pixel.business.debug.region

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import support.ColorItemCallback
import java.util.Collections

open class ItemTouchCallBack : ItemTouchHelper.Callback() {

    /**
     * Declared as ColorItemCallback, but onMove casts it to RegionColorAdapter.
     */
    var adapter: ColorItemCallback? = null

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.scaleX = 1.0f
        viewHolder.itemView.scaleY = 1.0f
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first to
        // get all four directions.
        val directionDrag = when (recyclerView.layoutManager) {
            is GridLayoutManager -> ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            is LinearLayoutManager -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            else -> 0
        }
        // Swipe flags are 0, so a swipe never starts.
        return makeMovementFlags(directionDrag, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // notifyItemMoved仅针对UI变化(被拖动的item会和目标item交换位置)，并不会对交换后的列表进行修改。
        val colorAdapter = adapter!! as RegionColorAdapter
        // Adjacent swaps move the dragged item one step at a time and keep the others in order.
        // Moving from 1 to 4 swaps (1,2), (2,3), (3,4): the item ends at 4 and the old items 2 to
        // 4 shift to 1 to 3.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(colorAdapter.items, i, i + 1)
            }
        } else {
            // Moving from 4 to 1 swaps (4,3), (3,2), (2,1), which shifts the old items 1 to 3 up
            // by one.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(colorAdapter.items, i, i - 1)
            }
        }
        // Called after the list is reordered, so later binds read the new order.
        colorAdapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        // ItemTouchHelper passes a null holder only in the idle state, so the non-null assertion
        // holds inside this branch.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            holder!!.itemView.scaleX = 1.2F
            holder.itemView.scaleY = 1.2F
        }
        super.onSelectedChanged(holder, actionState)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        viewHolder.adapterPosition
        adapter!!
    }
}
