/*
 * Presents a list of pixel images as a grid in a bottom sheet under a fixed title. The root view
 * and title are looked up when the object is built, while each show() creates a fresh
 * BottomSheetDialog and fills a RecommendAdapter with result. The adapter gets a callback that
 * dismisses the sheet and then runs clickCallback.
 */
package com.bradalix.pixel.common.dialog

import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.result.recommend.RecommendAdapter
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.google.android.material.bottomsheet.BottomSheetDialog

class RecommendDialog(
    var result: List<PixelImage>,
    var context: Activity,
    var clickCallback: Runnable,
) {
    private val mRootView: ViewGroup = LayoutInflater.from(context)
        .inflate(R.layout.dialog_recommend, null) as ViewGroup
    private val titleTV = mRootView.findViewById<TextView>(R.id.titleTV)


    fun show() {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        // Dismissing first means the sheet is already closing when the caller reacts to an item
        // being opened.
        val action = Runnable {
            bottomSheetDialog.dismiss()
            clickCallback.run()
        }

        val adapter = RecommendAdapter().apply {
            openCallback = action
            items = arrayListOf()
        }

        val contentRV = mRootView!!.findViewById<RecyclerView>(R.id.contentRV)
        // Large screens show three columns, others two
        val screenLayout: Int = context.resources.configuration.screenLayout
        // The size bits are masked out and compared with >=, so both large and extra-large screens
        // get three columns.
        val isLarge = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        val spanCount = if (isLarge) 3 else 2
        val recycleManager = GridLayoutManager(context, spanCount)
        contentRV?.layoutManager = recycleManager
        contentRV?.adapter = adapter

        (adapter.items as MutableList<PixelImage>).clear()
        (adapter.items as MutableList<PixelImage>).addAll(result)
        adapter.notifyDataSetChanged()


        titleTV.text = mRootView.resources.getString(R.string.recomm_pixelongo)


        bottomSheetDialog.setContentView(
            mRootView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        bottomSheetDialog.show()
    }


}
