/*
 * Reacts to two canvas check boxes on a DrawPixelFragment, with the type passed in choosing the
 * behaviour: DrawPixelLoadObserver attaches type 0 to the grid box and type 1 to the symmetry box.
 * Type 0 passes the checked state to the touch listener of the fragment's image view as its touch
 * lock. Any other type passes it to the FillLayer behind the view's fill controller as its
 * centre-line flag, then redraws that layer. Both types change nothing on the view while the
 * fragment has no image view yet, and both show a toast only when the box becomes checked.
 */
package app.animation

import app.media.SafeToast
import android.widget.CompoundButton

import com.bradalix.pixel.App
import com.bradalix.pixel.business.create.draw.DrawPixelFragment

class DrawCheckedListener(
    private val host: DrawPixelFragment,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                // host.imageView is set in DrawPixelLoadObserver.onNext before this listener is
                // attached; a null view or touch listener just skips the lock.
                val imageView = host.imageView
                if (imageView != null) {
                    val listener = imageView.touchListener
                    if (listener != null) {
                        listener.touchLock = isChecked
                    }
                }
                // Unchecking clears the lock silently; only switching it on shows the toast.
                if (isChecked == true) {
                    val app = App.instance
                    SafeToast.showToast(app, app, 2131886410, 0)
                }
            }

            else -> {
                val imageView = host.imageView
                if (imageView != null) {
                    val controller = imageView.fillController
                    if (controller != null) {
                        when (controller.mode) {
                            1 -> {
                                // The cast throws if the controller's layer is not a FillLayer.
                                // The controller's own mode changes nothing here, because both of
                                // its branches act the same.
                                val layer = controller.layer as FillLayer
                                // The layer's mode picks the redraw that fits its view: mode 1
                                // layers use redrawLayerNotify(false) and mode 0 layers use
                                // redrawLayer. With any other mode, neither the flag nor the
                                // bitmap is touched.
                                when (layer.mode) {
                                    1 -> {
                                        layer.showCenterLine = isChecked
                                        layer.redrawLayerNotify(false)
                                    }

                                    0 -> {
                                        layer.showCenterLine = isChecked
                                        layer.redrawLayer()
                                    }
                                }
                            }

                            else -> {
                                val layer = controller.layer as FillLayer
                                when (layer.mode) {
                                    1 -> {
                                        layer.showCenterLine = isChecked
                                        layer.redrawLayerNotify(false)
                                    }

                                    0 -> {
                                        layer.showCenterLine = isChecked
                                        layer.redrawLayer()
                                    }
                                }
                            }
                        }
                    }
                }

                if (isChecked == true) {
                    val app = App.instance
                    SafeToast.showToast(app, app, 2131886412, 0)
                }
            }
        }
    }
}
