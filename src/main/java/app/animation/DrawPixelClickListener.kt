/*
 * Handles clicks for several controls on a DrawPixelFragment, with the type passed in choosing the
 * action. The actions are: clearing the canvas after confirmation, finishing the drawing with or
 * without a result, toggling the eraser, or showing a TipDialog for any other type. The eraser
 * action keeps the colour adapter's current and previous selection in step. It then announces the
 * resulting colour with a DrawColorChangedEvent on EventBus.getDefault().
 */
package app.animation

import app.media.SafeToast
import android.view.View

import com.bradalix.pixel.App
import com.bradalix.pixel.business.create.draw.DrawPixelFragment
import com.bradalix.pixel.common.dialog.ConfirmDialog
import com.bradalix.pixel.common.model.event.DrawColorChangedEvent
import org.greenrobot.eventbus.EventBus

class DrawPixelClickListener(private val host: DrawPixelFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                ConfirmDialog.showConfirmForClearCanvas(
                    host.requireActivity(),
                    androidx.constraintlayout.helper.widget.DispatchRunnable(host, 12)
                )
            }

            1 -> {
                // Finishing without a result needs no filled areas, unlike type 2.
                host.finishDrawing(false)
            }

            2 -> {
                val pixelImage = host.pixelImage
                if (pixelImage != null) {
                    // Finishing with a result needs at least one filled area; an empty picture
                    // gets a toast instead, and a null pixelImage does nothing.
                    if (pixelImage.filledAreaList.size > 0) {
                        host.finishDrawing(true)
                    } else {
                        val app = App.instance
                        SafeToast.showToast(app, app, 2131886341, 0)
                    }
                }
            }

            3 -> {
                // eraserButton must be set by the time this runs, or the !! throws.
                if (host.eraserButton!!.isChecked) {
                    val app = App.instance
                    SafeToast.showToast(app, app, 2131886411, 0)
                    val adapter = host.colorAdapter
                    if (adapter != null) {
                        // Parks the selection: with colour 3 selected, checking gives
                        // lastColorIndex 3 and curColorIndex -1, so no cell is current, and the
                        // posted event carries 0 as the colour.
                        adapter.lastColorIndex = adapter.curColorIndex
                        adapter.curColorIndex = -1
                        adapter.notifyDataSetChanged()
                    }
                    val eventIdle = DrawColorChangedEvent(false, 0)
                    EventBus.getDefault().post(eventIdle)
                } else {
                    val adapter2 = host.colorAdapter
                    if (adapter2 != null) {
                        val lastIndex = adapter2.lastColorIndex
                        // Restores only a parked index: 3 becomes current again and lastColorIndex
                        // returns to -1. If lastColorIndex is already -1, curColorIndex stays as
                        // it is, but the adapter's current colour is still posted.
                        if (lastIndex >= 0) {
                            adapter2.curColorIndex = lastIndex
                            adapter2.lastColorIndex = -1
                            adapter2.notifyDataSetChanged()
                        }

                        val colorEvent = DrawColorChangedEvent(false, adapter2.currentColor)
                        EventBus.getDefault().post(colorEvent)
                    }
                }
            }

            else -> {
                TipDialog(host.requireActivity()).show()
            }
        }
    }
}
