/*
 * Builds the four-tab bottom bar from a flat table of ids. For each item it loads the plain and
 * selected Lottie icons from raw resources and wires a click that selects the item and notifies
 * the listener. Once all items are collected, the first tab is shown selected without animation.
 */
package com.bradalix.pixel.business.main.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieCompositionFactory
import com.bradalix.pixel.R
import app.tab.MainTabListener

class MainBottomBarView(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet) {
    val itemViews: ArrayList<BottomBarItemView> = ArrayList()

    var listener: MainTabListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom_bar, this)

        // Four entries per tab: container view id, plain icon, selected icon, label string. Tab i
        // starts at index i*4, so tab 2 reads indices 8 to 11.
        val itemIds = intArrayOf(
            R.id.relativeLayoutTabGameCreate, R.raw.tab_icon_create, R.raw.tab_icon_create_selected,
            R.string.app_tab_create,

            R.id.relativeLayoutTabGalleryLocal, R.raw.tab_icon_gallery, R.raw.tab_icon_gallery_selected,
            R.string.app_tab_gallery,

            R.id.relativeLayoutTabGallery, R.raw.tab_icon_acquire, R.raw.tab_icon_acquire_selected,
            R.string.app_tab_get,

            R.id.relativeLayoutTabMe, R.raw.tab_icon_me, R.raw.tab_icon_me_selected,
            R.string.app_tab_me
        )
        // The range is fixed at four tabs and must match the number of groups in itemIds.
        for (i in 0..3) {
            val itemId = itemIds[i * 4]
            val normalImage = itemIds[1 + i * 4]
            val selectedImage = itemIds[2 + i * 4]
            val label = itemIds[3 + i * 4]

            val itemView = findViewById<BottomBarItemView>(itemId)
            itemView.label.setText(label)

            // Loaded synchronously during construction; if loading fails, value is null and that
            // icon is left without a composition.
            LottieCompositionFactory.fromRawResSync(
                itemView.context,
                normalImage
            ).value?.let { itemView.normalIcon.setComposition(it) }
            LottieCompositionFactory.fromRawResSync(
                itemView.context,
                selectedImage
            ).value?.let { itemView.selectedIcon.setComposition(it) }

            // The index found by identity is the position in itemViews, which follows the table
            // order. The bar animates to that tab before switchTab is called, and a null listener
            // only skips the notification.
            itemView.setOnClickListener { v ->
                for (index in itemViews.indices) {
                    if (itemViews[index] === v) {
                        selectTab(index, false)
                        listener?.switchTab(index)
                        break
                    }
                }
            }
            itemViews.add(itemView)
        }

        // recover true puts tab 0 into its final frames at once.
        selectTab(0, true)

    }

    /**
     * Every item is updated; an index outside 0 to 3 leaves all tabs deselected.
     */
    fun selectTab(select: Int, recover: Boolean) {
        for (i in itemViews.indices) {
            if (select == i) {
                itemViews[i].updateSelection(true, recover)
            } else {
                itemViews[i].updateSelection(false, recover)
            }
        }
    }
}
