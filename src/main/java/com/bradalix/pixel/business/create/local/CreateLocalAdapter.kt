/*
 * Drives a RecyclerView list that mixes saved PixelImage works with plain Int entries, and also
 * starts the canvas-size dialog and the photo-import flow. getItemViewType gives every work the
 * type 9000 and uses every other entry's own Int value as its type. Works become thumbnails whose
 * click and long-click go back to this adapter through the view tag set while binding. Any other
 * type becomes a row of camera, gallery and canvas entries, each wired to a
 * CreateLocalClickListener. The caller fills items and must notify the adapter itself, because
 * nothing here mutates the list.
 */
package com.bradalix.pixel.business.create.local

import android.app.Activity
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bradalix.pixel.R
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.dialog.ConfirmDialog
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.event.ImportPictureEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.widget.scale.AnimationScaleRelativeLayout

import app.animation.MultiClickListener
import org.greenrobot.eventbus.EventBus
import app.pixel.ui.CanvasSizeCallback
import app.pixel.ui.CanvasSizeDialog
import app.pixel.ui.ClickListener
import app.pixel.ui.CreateLocalClickListener
import ui.DiamondClickListener
import app.pixel.ui.DismissClickListener
import app.pixel.ui.FunctionEnterHolder
import app.pixel.ui.PixelImageTask
import app.pixel.ui.ThumbnailViewHolder

/**
 * One adapter instance is the click and long-click listener for every thumbnail, so the handlers
 * can only tell works apart by the PixelImage stored in each view's tag.
 */
class CreateLocalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener, View.OnLongClickListener {

    companion object{
        @JvmStatic
        fun createCanvas(activity: Activity){
            val listener = CanvasSizeCallback(activity)

            val dialog = CanvasSizeDialog(activity)
            dialog.setNeedShowAnim(false)

            val popupView = LayoutInflater.from(activity).inflate(R.layout.layout_create, null) as ViewGroup
            val widthInput = popupView.findViewById<EditText>(R.id.widthInput)
            val heightInput = popupView.findViewById<EditText>(R.id.heightInput)
            val btnCreate = popupView.findViewById<Button>(R.id.btnCreate)
            // The create button gets both size inputs, the callback built from the activity, and
            // the dialog itself.
            btnCreate.setOnClickListener(ClickListener(0, widthInput, heightInput, listener, dialog))

            dialog.setContentView(popupView)
            dialog.resetDialogWidth()

            val closeBtn = popupView.findViewById<View>(R.id.closeBtn)
            // The close button and the popup background each get a DismissClickListener on the
            // same dialog, told apart only by their second argument.
            closeBtn.setOnClickListener(DismissClickListener(dialog, 0))

            val popupTouch = popupView.findViewById<View>(R.id.popupTouch)
            // The popupTouch area gets its own MultiClickListener with both inputs, so a tap there
            // is handled separately from the background.
            popupTouch.setOnClickListener(MultiClickListener(1, widthInput, heightInput))

            popupView.setOnClickListener(DismissClickListener(dialog, 1))

            dialog.show()
        }
    }


    /**
     * 列表项
     */
    val items = arrayListOf<Any>()

    /**
     * Counts only PixelImage entries, skipping the Int entries. For example, items holding one Int
     * and two works give 2.
     */
    fun countPixelImages(): Int {
        var count = 0
        for (item in items) {
            if (item is PixelImage) {
                count++
            }
        }
        return count
    }

    fun pickImage(activity: Activity, isFromGallery: Boolean) {
        // 判断用户导入照片次数
        if (!UserProxy.isVip() && UserProxy.getImportCount(isFromGallery) <= 0) {
            // A non-VIP user with an import count of zero or less gets the unlock dialog and no
            // event is posted. The dialog's listener carries the source flag and this adapter.
            VideoUnlockDialog.showUnlockForCreate(activity, DiamondClickListener(isFromGallery, this))
            return
        }
        // The adapter does no import itself; it only posts the event carrying the
        // gallery-or-camera flag.
        EventBus.getDefault().post(ImportPictureEvent(isFromGallery))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every non-PixelImage entry must be an Int, or the cast below throws. For example, an
        // entry of 1 yields view type 1.
        val item = items[position]
        if (item is PixelImage) {
            // 作品
            return 9000
        }
        // 其他项直接保存视图类型
        return items[position] as Int
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type other than 9000 gets the same FunctionEnterHolder row, whatever its Int
        // value.
        return if (viewType == 9000) {
            ThumbnailViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_pixel_image,
                    parent,
                    false
                )
            )
        } else {
            FunctionEnterHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_create,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from items instead of being read from the holder, so items
        // must not change between layout and bind.
        val viewType = getItemViewType(position)
        if (viewType == 9000) {
            holder as ThumbnailViewHolder
            val item = items[position] as PixelImage

            // All three badges are turned on first, and the canvas and non-canvas branches below
            // then narrow them down.
            val innerView = holder.thumbnail.innerView
            if (innerView != null) {
                innerView.showNewBadge = true
                innerView.showTypeBadge = true
                innerView.showPriceBadge = true
            }
            val gridView = holder.thumbnail
            // For a canvas, badges are cleared and FIT_CENTER is set before bindImage, so binding
            // runs on the cleared view.
            if (item.isCanvas) {
                // 画布作品居中显示
                gridView.clearBadges()
                gridView.innerView?.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            gridView.bindImage(item)

            val progressTextView = holder.progressText
            if (!item.isCanvas) {
                val innerView2 = gridView.innerView
                if (innerView2 != null) {
                    innerView2.showTypeBadge = false
                }

                // A work at 100 hides the progress text; a work at 42 shows "42%".
                val percent = item.intPercent
                if (percent == 100) {
                    progressTextView.visibility = View.GONE
                } else {
                    progressTextView.visibility = View.VISIBLE
                    progressTextView.text = "$percent%"
                }
            } else {
                progressTextView.visibility = View.GONE
            }

            // onClick and onLongClick read this tag back, so it must be set on every bound
            // thumbnail, including recycled ones.
            holder.itemView.tag = item
            // The item_pixel_image root must be an AnimationScaleRelativeLayout, or this cast
            // throws.
            val itemView = holder.itemView as AnimationScaleRelativeLayout
            itemView.setScaleValue(0.95f)
            holder.itemView.setOnClickListener(this)
            holder.itemView.setOnLongClickListener(this)
        } else {
            holder as FunctionEnterHolder
            // Each of the three entries gets a bind type and a listener index. Camera uses 1001
            // and 0, gallery 1002 and 1, canvas 1003 and 2.
            holder.cameraView.bindType(1001)
            val cameraListener = CreateLocalClickListener(this, 0)
            holder.cameraView.setOnClickListener(cameraListener)

            val galleryView = holder.galleryView
            galleryView.bindType(1002)
            val galleryListener = CreateLocalClickListener(this, 1)
            galleryView.setOnClickListener(galleryListener)

            val canvasView = holder.canvasView
            canvasView.bindType(1003)
            val canvasListener = CreateLocalClickListener(this, 2)
            canvasView.setOnClickListener(canvasListener)
        }
    }

    /**
     * Finds the activity from the view's context or from one level of its base context. If neither
     * is an Activity it returns false, which leaves the long press unconsumed.
     */
    override fun onLongClick(view: View): Boolean {
        val pixelImage = view.tag as PixelImage

        var activity: Activity? = null
        if (view.context is Activity) {
            activity = view.context as Activity
        } else if ((view.context as ContextWrapper).baseContext is Activity) {
            activity = (view.context as ContextWrapper).baseContext as Activity
        }
        if (activity == null) {
            return false
        }

        ConfirmDialog.showConfirmForDelPixelImage(activity, PixelImageTask(0, pixelImage))
        return true
    }

    /**
     * Uses the same activity lookup as onLongClick and silently ignores the click when none is
     * found.
     */
    override fun onClick(view: View) {
        val pixelImage = view.tag as PixelImage

        var activity: Activity? = null
        if (view.context is Activity) {
            activity = view.context as Activity
        } else if ((view.context as ContextWrapper).baseContext is Activity) {
            activity = (view.context as ContextWrapper).baseContext as Activity
        }
        if (activity == null) {
            return
        }

        // Canvas works open the draw screen; all others open the pixel-image screen with the
        // source string "create".
        if (pixelImage.isCanvas) {
            ActivityNavigation.startDrawActivity(activity, pixelImage)
        } else {
            ActivityNavigation.startForPixelImage(activity, pixelImage, "create")
        }
    }


}
