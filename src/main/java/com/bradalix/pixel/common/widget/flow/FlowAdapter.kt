/*
 * Base for adapters that keep an optional item list and let subclasses build one view per
 * position.
 */
package com.bradalix.pixel.common.widget.flow

import android.view.View
import java.util.Arrays

abstract class FlowAdapter<T> {
    private val list: List<T>?

    constructor(list: List<T>?) {
        this.list = list
    }

    constructor(datas: Array<T>) {
        this.list = ArrayList(Arrays.asList(*datas))
    }

    /**
     * A null list counts as zero items.
     */
    fun getCount() = list?.count() ?: 0

    fun getItem(position: Int): T {
        return list!![position]
    }

    abstract fun getView(position: Int): View?
}
