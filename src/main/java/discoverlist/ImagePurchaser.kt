package discoverlist

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.media.SafeToast
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.dialog.ConfirmDialog
import com.bradalix.pixel.common.model.event.BuyImageFinishEvent
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.ui.SecondActivity
import org.greenrobot.eventbus.EventBus

/**
 * Buying single pictures with diamonds (after a confirm dialog; without enough diamonds the shop
 * opens), plus the small toast and reflection helpers the app shares.
 */
object ImagePurchaser {

    /** Asks to pay price diamonds for the picture at url; onBought runs once paid. */
    @JvmStatic
    fun purchaseImage(activity: Activity, url: String?, price: Int, onBought: () -> Unit) {
        ConfirmDialog(activity, R.string.dialog_unlock_title_4,
            activity.getString(R.string.image_buy_msg, price), Runnable {
                if (UserProxy.diamond < price) {
                    val app = App.instance
                    SafeToast.showToast(app, app, R.string.diamond_not_enough, 0)
                    SecondActivity.toQVSActivity(activity, 2)
                } else {
                    UserProxy.incrementDiamond(-price)
                    onBought()
                }
            }).show()
    }

    @JvmStatic
    fun purchase(activity: Activity, url: String?, price: Int, onBought: () -> Unit) {
        purchaseImage(activity, url, price, onBought)
    }

    /** Opens the picture (family points); one with a price not yet bought is bought first and recorded as bought. */
    @JvmStatic
    fun purchase(activity: Activity, pixelImage: PixelImage) {
        if (pixelImage.price <= 0 || ImageBuyManager.isBuyFinish(pixelImage.id)) {
            ActivityNavigation.startForPixelImage(activity, pixelImage, "family")
            return
        }
        purchaseImage(activity, pixelImage.thumbnailUrl, pixelImage.price) {
            ImageBuyManager.insertImageId(pixelImage.id)
            EventBus.getDefault().post(BuyImageFinishEvent())
            ActivityNavigation.startForPixelImage(activity, pixelImage, "family")
        }
    }

    @JvmStatic
    fun makeToast(context: Context, duration: Int, text: CharSequence): Toast =
        Toast.makeText(context, text, duration)

    @JvmStatic
    fun makeText(context: Context, duration: Int, text: CharSequence): Toast =
        Toast.makeText(context, text, duration)

    /** The value of the named field declared on obj's class or a superclass; null if none. */
    @JvmStatic
    fun getField(obj: Any, name: String): Any? {
        var type: Class<*>? = obj.javaClass
        while (type != null) {
            try {
                val field = type.getDeclaredField(name)
                field.isAccessible = true
                return field.get(obj)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        return null
    }

    /** Sets the named field; false when there is none or it can't be set. */
    @JvmStatic
    fun setField(obj: Any, name: String, value: Any?): Boolean {
        var type: Class<*>? = obj.javaClass
        while (type != null) {
            try {
                val field = type.getDeclaredField(name)
                field.isAccessible = true
                field.set(obj, value)
                return true
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }
}
