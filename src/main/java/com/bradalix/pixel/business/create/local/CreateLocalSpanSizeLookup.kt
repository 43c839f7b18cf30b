package com.bradalix.pixel.business.create.local

import androidx.recyclerview.widget.GridLayoutManager

/**
 * The adapter is read on every call, so it must be set before the grid first lays out.
 */
class CreateLocalSpanSizeLookup(val fragment: CreateLocalFragment, val manager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        //view type 9000 takes a single column, every other type spans the whole row
        return if (fragment.adapter!!.getItemViewType(position)==9000)
            1
        else
            manager.spanCount
    }
}
