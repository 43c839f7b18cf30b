/*
 * Lets the user pick one of ten pixel shapes from a horizontal list in a bottom sheet. show()
 * builds the list with IDs 1 to 10, preselects defShape and attaches ShapeAdapter. Each tap moves
 * curIndex, reports the new shape through onItemCheckChanged and redraws the list. The confirm
 * button sets isClickedBtn before dismissing, and onDialogDismissed reports the shape at curIndex
 * with that flag, so callers can tell a confirmed choice from a sheet closed another way.
 */
package com.bradalix.pixel.common.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.texture.DialogDismissListener
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.pixel.PixelShape
import com.google.android.material.bottomsheet.BottomSheetDialog

class SetShapeDialog(
    var context: Activity,
    var defShape: PixelShape? = null,
    var clickCallback: ItemCheckChanged
) {

    private var items = ArrayList<PixelShape>()
    private val mRootView: ViewGroup = LayoutInflater.from(context)
        .inflate(R.layout.dialog_set_shape, null) as ViewGroup
    /**
     * Position of the checked shape in items, which is its shapeID minus one.
     */
    private var curIndex: Int = 0
    /**
     * Stays false unless the confirm button closed the sheet.
     */
    private var isClickedBtn = false

    interface ItemCheckChanged {
        fun onItemCheckChanged(shape: PixelShape): Unit
        fun onDialogDismissed(shape: PixelShape, isClickedBtn: Boolean): Unit

    }

    fun show() {
        for (id in 1..10) {
            // Maps the default shape to its list position, e.g. shapeID 4 selects index 3; a null
            // defShape or an ID outside 1 to 10 leaves index 0 selected.
            if (defShape != null && defShape!!.shapeID == id) {
                curIndex = id - 1
            }
            items.add(PixelShape(id))
        }

        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogStyle)
        bottomSheetDialog.setContentView(mRootView)

        val shapeRV: RecyclerView = mRootView.findViewById(R.id.contentRV)

        shapeRV.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val confirmBtn = mRootView.findViewById<Button>(R.id.actionBtn)
        confirmBtn.setOnClickListener { onConfirmClick(this, bottomSheetDialog, it) }
        shapeRV.adapter = ShapeAdapter()
        // Scrolls so the preselected shape is visible when the sheet opens.
        shapeRV.scrollToPosition(curIndex)

        bottomSheetDialog.show()
        bottomSheetDialog.setOnDismissListener(DialogDismissListener(this, 4))
    }


    inner class ShapeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ShapeHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_shape, parent, false)
            )

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val viewHolder: ShapeHolder = holder as ShapeHolder
            val item = items[position]

            // Only the item at curIndex gets the checked image and background; every other
            // position is drawn as normal.
            val drawableId = if (curIndex == position) item.shapeCheckedResId else item.shapeNormalResId
            viewHolder.shapeIV.setImageResource(drawableId)

            val backgroundId = if (curIndex == position) R.drawable.shape_shape_checked
            else R.drawable.shape_shape_normal
            holder.itemView.setBackgroundResource(backgroundId)

            // The position is kept in the tag so the shared onClick can tell which item was
            // tapped.
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            curIndex = v.tag as Int
            clickCallback.onItemCheckChanged(items[curIndex])
            // Redraws all items so the old selection loses its checked look and the new one gains
            // it.
            notifyDataSetChanged()
        }

        inner class ShapeHolder(view: View) : RecyclerView.ViewHolder(view) {
            val shapeIV: ImageView = view.findViewById(R.id.shapeIV)
        }

    }


    companion object {
        fun onConfirmClick(dialog: SetShapeDialog, bottomSheetDialog: BottomSheetDialog, v: View?) {
            // The flag is set before dismiss() so the dismiss handling already sees the confirmed
            // state.
            dialog.isClickedBtn = true
            bottomSheetDialog.dismiss()
        }

        fun onDialogDismissed(dialog: SetShapeDialog, dialogInterface: DialogInterface) {
            dialog.clickCallback.onDialogDismissed(dialog.items[dialog.curIndex], dialog.isClickedBtn)
        }
    }
}
