/*
 * Turns a bitmap loaded by Glide into a push notification. Once the image arrives, it logs a show
 * event, builds an intent back to SplashActivity carrying the push type and id, makes sure the
 * notification channel exists and posts the notification. The bitmap serves as both the expanded
 * big picture and the collapsed large icon. No load-failure handler is overridden here, so a
 * failed image load posts nothing from this class.
 */
package app.media

import com.bumptech.glide.util.Util
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bradalix.pixel.business.splash.SplashActivity
import com.bradalix.pixel.common.analyze.Analyze
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition

class PushNotificationTarget(
    private val context: Context, private val title: String,
    private val content: String, private val pushId: String, private val localPush: Boolean
) : BaseTarget<Bitmap>() {


    override fun onResourceReady(value: Bitmap, transition: Transition<in Bitmap>?) {
        val resource = value as Bitmap
        val typeStr = if (localPush) "push_local" else "push_fcm"
        Analyze.sendEvent(typeStr, "show", pushId)
        val intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        intent.putExtra("push_type", typeStr)
        intent.putExtra("push_id", pushId)
        // FLAG_IMMUTABLE exists from API 23, and Android 12 and later reject a PendingIntent that
        // states neither mutability flag.
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so the latest push's
        // extras overwrite those of an earlier notification that is still showing.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or flag
        )
        PushNotifier.createNotificationChannel2(context)
        val largeBitmap = resource
        // The channel id is the package name, matching the channel that createNotificationChannel2
        // has just ensured; bigLargeIcon(null) hides the large icon while the notification is
        // expanded.
        val builder = NotificationCompat.Builder(context, context.packageName)
            .setSmallIcon(2131689475)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(resource)
                    .bigLargeIcon(null as Bitmap?)
            )
            .setColor(Color.parseColor("#7853E6"))
            .setLargeIcon(largeBitmap)
            .setAutoCancel(true)

        // The fixed id 101 is also used by PushNotifier's image-less path, so each push replaces
        // the previous one.
        NotificationManagerCompat.from(context)
            .notify(101, builder.build())
    }

    /**
     * Nothing to remove, because getSize reports the size synchronously.
     */
    override fun removeCallback(callback: SizeReadyCallback) {

    }

    // 使用原始尺寸加载
    override fun getSize(callback: SizeReadyCallback) {
        if (!Util.isValidDimensions(Int.MIN_VALUE, Int.MIN_VALUE)) {
            throw IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()")
        }
        callback.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
    }
}
